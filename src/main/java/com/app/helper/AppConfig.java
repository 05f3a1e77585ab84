package com.app.helper;

public class AppConfig {

    // The app's server; the system property app.server points a run here at the backend stand-in of stubs/
    public String server = System.getProperty("app.server", "https://posts.example/fldata/api/v1/");
    public String userInfoUrl = server + "userinfo.php";
    public String addPointsUrl = server + "addpoints.php";
    public String postsUrl = server + "allpostdata2.php";

    public String facebookRewardedPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";
    public String rewardedAdAppId = "YOUR_REWARDED_AD_APP_ID";
    public String rewardedAdUnitId = "YOUR_REWARDED_AD_ZONE_ID";
    public String fcmAppId = "YOUR_FCM_APP_ID";
}
