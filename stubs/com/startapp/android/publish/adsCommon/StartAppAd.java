// Stand-in for StartApp's ad, which no registry serves here: its network can't be reached, so no ad loads or shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public enum AdMode { REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode mode) {
    }

    public boolean showAd() {
        return false;
    }
}
