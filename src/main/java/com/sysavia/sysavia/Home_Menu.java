/*
 * Runs the app's home screen. On creation it sets up the drawer and a blocking progress dialog,
 * starts several ad SDKs, and posts the stored email and password to fetch the profile and the
 * post list, filling the header, the balance texts and a RecyclerView from the JSON replies. A tap
 * on the hourly check rotates through three ad paths using the persisted "save_checking" value.
 * Any path that reaches an ad starts a ten-second timer whose end submits the checking points and,
 * on success, reloads the profile. prefs supplies credentials and settings, progressDialog is
 * dismissed by whichever reply arrives, and hourlyLayout's clickability is reset by loadUserInfo
 * or by a failed submission.
 */
package com.sysavia.sysavia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.helper.AppConfig;
import com.app.helper.Post;
import com.app.helper.PostAdapter;
import com.app.helper.UserPrefs;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import d.a.a.c_2;
import d.a.a.k_2;
import d.a.a.l_2;
import d.a.a.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the drawer listener lets onCreate register this activity on the NavigationView, so
 * drawer taps arrive at onNavigationItemSelected.
 */
public class Home_Menu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {



    /**
     * Source of the email, password, notice, links, ad block ids and the "save_checking" rotation
     * key; it must be built before the first request reads it.
     */
    public UserPrefs prefs;
    /**
     * Filled only by loadUserInfo's success reply; nameText and emailText live in the drawer
     * header, the other two in the main layout.
     */
    public TextView nameText, emailText, headerName, headerEmail;
    /**
     * Balance, referral and notice views; the first three are rewritten on every successful
     * profile reply.
     */
    public TextView creditText, referCreditText, referText, notificationText, earningTipsText;
    public AppConfig appConfig;
    public ProgressDialog progressDialog;
    /**
     * Set by startRewardTimer; only the exit dialog's OK button cancels it and sets it back to
     * null.
     */
    public CountDownTimer countDownTimer;
    public RecyclerView postsRecycler;
    public PostAdapter postAdapter;
    /**
     * Reused across loadPosts calls; each successful reply clears it before refilling, so reloads
     * from onRestart do not stack duplicates.
     */
    public List<Post> posts;
    public LinearLayout hourlyLayout;
    /**
     * Null until the listener's c callback stores a handle; showCustomAd and onResume branch on
     * whether it is set.
     */
    public k_2 rewardedAd;
    /**
     * Passed with the unit id to d.a.a.b_2.a; its one-argument a(k_2) callback hands itself back
     * to that call.
     */
    public l_2 rewardedAdListener;
    public c_2 adConfig;
////////////////////////////////////////////////////////////////AD elements  ////////////////////////////////////////////////////////////////
    public InterstitialAd interstitialAd;
    /**
     * Overwritten once per post in loadPosts, so after a load it holds the display title of the
     * last post parsed.
     */
    public String latestTitle;
    public RewardedAd yandexRewardedAd;
    public StartAppAd startAppAd;
    /**
     * Its listener shows the video as soon as it loads, so showFacebookAd only finds it loaded if
     * that automatic show has not yet consumed it.
     */
    public RewardedVideoAd facebookRewardedAd;

////////////////////////////////////////////////////////////////AD elements  ////////////////////////////////////////////////////////////////
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    @Override
    public void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before the layout is set, and its splash ad is turned
        // off right after.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_home__menu);

        YourAppClass.init();

        FirebaseAnalytics.getInstance(this); // For analytics

        // Both helpers must exist before loadUserInfo below, which reads appConfig.userInfoUrl at
        // once and prefs when the request is sent.
        prefs = new UserPrefs(this);
        appConfig = new AppConfig();
        /////////////////////////////////////////////navigationdrawer///////////////////////////////////////

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView nv = findViewById(R.id.nav_view);
        nv.setNavigationItemSelectedListener(this);

        // The toggle ties the toolbar's home button to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // A single space leaves the toolbar title visually empty instead of showing the activity
        // label.
        this.setTitle(" ");

        //////////////////////////////////////Progress dialog ////////////////////////////////////
        progressDialog = new ProgressDialog(Home_Menu.this, R.style.Theme_MyDialog);
        // Not cancelable, so the dialog stays up until the first reply, success or network error,
        // dismisses it.
        progressDialog.setCancelable(false);

//Display progress dialog
        progressDialog.setMessage("Loading...");
        // A transparent window background leaves only the dialog's own content drawn over the
        // screen.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();

        /////////////////////////////////////load all tev in page///////////////////////////////////////
        loadUserInfo();

        ////////////////////////////////////Find text id///////////////////////////////////////////////
        View header = nv.getHeaderView(0);
        nameText = header.findViewById(R.id.nametextid);
        emailText = header.findViewById(R.id.emailtextid);
        headerName = findViewById(R.id.nameid);
        headerEmail = findViewById(R.id.emailid);
        creditText = findViewById(R.id.t_cradit);
        referCreditText = findViewById(R.id.t_refer_cradit);
        referText = findViewById(R.id.t_refer);
        notificationText = findViewById(R.id.notichid);
        earningTipsText = findViewById(R.id.earningtipsid);
        hourlyLayout = findViewById(R.id.hourlyceklayout);

        // Html.fromHtml renders the markup stored in the string resource instead of showing raw
        // tags.
        earningTipsText.setText( Html.fromHtml(getResources().getString(R.string.earningtipsid)));
        // Concatenating with an empty string turns the stored notice into the String that setText
        // receives.
        notificationText.setText("" +  prefs.getNotice());

        ////////////////////////////////recharge auatostart dialog///////////////////////////////////////////////
        if (prefs.getPreferences().getBoolean("task1",true))
        {
         showRechargeDialog();
        }

        ////////////////////////////////lode post ///////////////////////////////////////////////
        postsRecycler = findViewById(R.id.recylerviewid22);
        // setHasFixedSize tells the RecyclerView that adapter changes don't resize it, and the
        // layout manager stacks posts vertically, top to bottom.
        postsRecycler.setHasFixedSize(true);
        postsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        posts = new ArrayList<>();
        loadUserInfo();
        // The posts list must be created before this call, because the reply handler clears it and
        // adds to it.
        loadPosts();
////////////////////////////////////AD///////////////////////////////////////
        startAppAd = new StartAppAd(this);
        // The rewarded video is requested and showAd is called straight away, without waiting for
        // any user action.
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        startAppAd.showAd();
///////////////////////////////////FACEBOOK///////////////////////////////////
        facebookRewardedAd = new RewardedVideoAd(this, appConfig.facebookRewardedPlacementId);

        facebookRewardedAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
                facebookRewardedAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression - the event will fire when the
                // video starts playing
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.

                 }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed - this can occur during the video
                // by closing the app, or closing the end card.

               }
        });
        // Load an ad

                facebookRewardedAd.loadAd();
                 d.a.a.b_2.a(this,appConfig.rewardedAdAppId,appConfig.rewardedAdUnitId);
        // Only callback c keeps a handle; the one-argument a(k_2) callback re-requests through
        // d.a.a.b_2.a, passing this same listener.
        rewardedAdListener = new l_2() {

            @Override
            public void a(k_2 rewardedAdHandle) {
                // Request a new ad in place of this one
                d.a.a.b_2.a(appConfig.rewardedAdUnitId, this);
            }

            @Override
            public void a(m_2 adZone) {

            }

            @Override
            public void b(k_2 rewardedAdHandle) {
            }

            @Override
            public void c(k_2 rewardedAdHandle) {

                // Once stored, rewardedAd is non-null, so the next showCustomAd takes its first
                // branch and onResume checks the handle's b() instead of requesting at once.
                rewardedAd = rewardedAdHandle;
            }

        };

          /////////////////////////////yandex/////////////////////////////////////////
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(prefs.getMetricaApiKey()).withLogs().build();
        YandexMetrica.activate(getApplicationContext(), config);

     interstitialAd = new InterstitialAd(this);
        // The interstitial's block id comes from prefs, and each listener method below is an empty
        // callback.
        interstitialAd.setBlockId(prefs.getInterstitialBlockId());
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.setInterstitialEventListener(new InterstitialEventListener() {

            @Override
            public void onInterstitialLoaded() {
                // Interstitial loaded
            }
            @Override
            public void onInterstitialFailedToLoad(AdRequestError adRequestError) {
                // Interstitial  failed to load
            }

            @Override
            public void onInterstitialShown() {
                // Interstitial got visible on the screen
            }
            @Override
            public void onInterstitialDismissed() {
                //Interstitial closed
            }
            @Override
            public void onAdLeftApplication() {
                // Left app without closing interstitial
            }

            @Override
            public void onAdOpened() {
                // Interstitial  opened
            }

            @Override
            public void onAdClosed() {
                // Interstitial  closed
            }
        });
        interstitialAd.loadAd(adRequest);
        yandexRewardedAd=new RewardedAd(this);
        // The block id is read from the "yandex_reward_block" preference, with the given literal
        // as the fallback when that key is absent.
        yandexRewardedAd.setBlockId(prefs.getPreferences().getString("yandex_reward_block","YOUR_YANDEX_REWARDED_BLOCK_ID"));
        AdRequest rewardedAdRequest = new AdRequest.Builder().build();
        // The listener overrides nothing, so no reward event is handled here; points come only
        // from startRewardTimer's finish.
        yandexRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener.SimpleRewardedAdEventListener() {});
        yandexRewardedAd.loadAd(rewardedAdRequest);


    }



    ///////////////////////////////////Activity Statues//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRestart(){
        // Coming back from any activity opened here refreshes the balance, hourly-check state and
        // posts before the framework's own restart handling.
        loadUserInfo();
        loadPosts();
        super.onRestart();

        }
    @Override
      public void onResume(){

        // A request is made whenever no handle is stored, or when the stored handle's b() returns
        // true.
        if (rewardedAd == null || rewardedAd.b()) {
            d.a.a.b_2.a(appConfig.rewardedAdUnitId, rewardedAdListener);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public  void onDestroy(){


        super.onDestroy();
    }

///////////////////////////////////Activity Statues//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed () {
        // Back never closes the screen directly; it opens the exit dialog, whose OK button calls
        // finish.
        showExitDialog();
        }
///////////////////////////////////Over flow and info menu//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.info, menu);

        // Returning true makes the inflated info menu appear in the action bar.
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The info item is handled first; any other item is offered to the drawer toggle, which
        // consumes the home button, before the superclass sees it.
        if(id == R.id.info){
            showNoticeDialog();
            return true;
        }

        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    ///////////////////////////////////Navigationndraer//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        switch (id){
            case R.id.aboutid:
                Intent websiteIntent = new Intent();
                websiteIntent.setAction(Intent.ACTION_VIEW);
                websiteIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Both this item and the telegram item open the URL stored under "telegrame",
                // falling back to the literal when the key is missing.
                websiteIntent.setData(Uri.parse(prefs.getPreferences().getString("telegrame","http://gogole.com/")));
                this.startActivity(websiteIntent);
            break;
            case R.id.refderid:
                startActivity(new Intent(this, Invite_Activity.class));
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
            case R.id.nav_share:
                intent =  new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The share text points at the store listing built from this app's package name,
                // so it stays correct for any build variant.
                String text = "Download this APP From : http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, text);
                this.startActivity(Intent.createChooser(intent, "Share Now"));
                break;
            // Only this item builds the bug-report dialog here; its one button starts the email
            // flow.
            case R.id.contrid:
                // Step 1: Create an AlertDialog.Builder.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // Step 2: Chain together various setter methods to set the dialog characteristics.
                builder.setTitle("Report a Bug");
                builder.setMessage("To report a bug or a problem in this application, please contact us via Email"
                +"\n\n" 
                +" Thank You!");

                // Step 3: Set a positive button and create an OnClickListener
                builder.setPositiveButton("Send Email", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
                        // The ACTION_SENDTO selector with a bare mailto URI limits the chooser to
                        // apps that handle email.
                        emailSelectorIntent.setData(Uri.parse("mailto:"));

                        // Intent to compose email with
                        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});

                        // Read and write URI grant flags are added to the send intent before it is
                        // dispatched.
                        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // Make it so the intent only gets handled by email apps (and not, say, SMS or IM clients etc)
                        emailIntent.setSelector(emailSelectorIntent);

                        // Send it off only if an email app can handle it
                        if (emailIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(emailIntent);
                        }
                    }
                });

                // Step 4: Get the AlertDialog from create()
                AlertDialog dialog = builder.create();
                dialog.show();


                break;

            // Spin, leaderboard and exit duplicate the spin, leaderboard and back-button paths.
            case R.id.spinid:
                startActivity(new Intent(this, Spin_play.class));
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
            case R.id.leader:
                startActivity(new Intent(this, Top_Quizer.class));
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                break;
            case R.id.exit:
                showExitDialog();
                break;
            case R.id.telegram:
               intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(prefs.getPreferences().getString("telegrame","http://gogole.com/")));
                this.startActivity(intent);
                break;
            case R.id.youtube:
                // The YouTube link comes from prefs; an unparsable or empty value would make
                // startActivity fail to find a handler.
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(prefs.getYoutubeLink()));
                this.startActivity(intent);
                break;
        }
        // Every branch ends here, so the drawer closes and the tapped item is reported handled,
        // which marks it as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
///////////////////////////////////Onclick////////////////////////////////////////////////////
    public void mathhome(View view){
       startActivity(new Intent(this,Addition_Math.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
    public void addition(View view){
        startActivity(new Intent(this, Addition_Math.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
   public void youtube(View view){

        Intent websiteIntent = new Intent();
        websiteIntent.setAction(Intent.ACTION_VIEW);
        websiteIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        websiteIntent.setData(Uri.parse(prefs.getYoutubeLink()));
        this.startActivity(websiteIntent);
    }
    public void toplist(View view){
        startActivity(new Intent(this, Top_Quizer.class));

        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
    public void aboutus(View view){
        startActivity(new Intent(this, About.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
    /**
     * paymentcl and redeem both open the withdrawal screen with the same transition.
     */
    public void paymentcl(View view){

        startActivity(new Intent(this, Withdrow.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
    /**
     * rateus and ratingus both show the rating dialog.
     */
    public void rateus(View view){
        showRateDialog();
    }
    public  void luckyspin(View view){

        startActivity(new Intent(this, Spin_play.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }
    public void ratingus(View view){


        showRateDialog();
    }
    public void refer(View view){
        startActivity(new Intent(this, Invite_Activity.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
    public void redeem(View view){

        startActivity(new Intent(this, Withdrow.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

    }
/**
 * Clicks on the tapped view and the hourly layout are turned off first, so repeated taps cannot
 * start several timers. loadUserInfo turns the layout back on when the server returns "Claim", and
 * submitRedeem does so on a network error.
 */
public  void ourlycek(View view){

    findViewById(R.id.ourlycek).setClickable(false);
    hourlyLayout.setClickable(false);
    // Each check starts with a different ad network, in turn A, B, C
    if (prefs.getPreferences().getString("save_checking","A").equals("A")){


        showFacebookAd();
        prefs.getEditor().putString("save_checking","B").commit();
     }else if (prefs.getPreferences().getString("save_checking","A").equals("B")){


        showCustomAd();
        prefs.getEditor().putString("save_checking","C").commit();
        }else {
            prefs.getEditor().putString("save_checking","A").commit();
            showYandexAd();


    }

}





   /////////////////////////////showcustome Ad ////////////////////////////////////////
    public void showCustomAd() {
    // With a stored handle, its c() is called and the timer starts. Otherwise a new request is
    // made through the listener and the Yandex path is tried in its place.
    if (rewardedAd != null) {
        rewardedAd.c();
        startRewardTimer();
    } else {
        if (rewardedAd == null || rewardedAd.b()) {
            d.a.a.b_2.a(appConfig.rewardedAdUnitId, rewardedAdListener);
        }
        showYandexAd();
    }
    }
    public void showYandexAd() {
     // onCreate assigns yandexRewardedAd and nothing in this file clears it, so after creation
     // this branch runs. It ends the chain Facebook → custom → Yandex, and the timer starts even
     // if show displays nothing.
     if (yandexRewardedAd!=null) {
         yandexRewardedAd.show();
         startRewardTimer();
     }else {
         showFacebookAd();
     }
    }
   ////////////////////////////showFacebookRewardAd////////////////////////////////////////
    public void showFacebookAd() {
        // Both a non-null object and a loaded ad are required. Otherwise control moves to
        // showCustomAd, which may itself fall back to showYandexAd.
        if (facebookRewardedAd!=null && facebookRewardedAd.isAdLoaded()) {
            facebookRewardedAd.show();
            startRewardTimer();


        } else {
        showCustomAd();
        }
    }

    ////////////////////////////////////////Exit dialog ////////////////////////////////
    public void showExitDialog(){

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.worning3);
        builder.setMessage(" Do you want to you Exit ?");
        builder.setTitle(" Exit !");
        builder.setCancelable(true);

        builder.setPositiveButton("ok",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                // The timer is cancelled after finish so that a pending onFinish cannot submit
                // points once the user has chosen to leave.
                finish();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }

        });
        // The negative button leads to the rating dialog instead of simply closing the exit
        // prompt.
        builder.setNegativeButton("Rate us",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                showRateDialog();
            }

        });
        builder.show();

    }

    ////////////////////////////////////////Block dialog ////////////////////////////////
    public void showBlockedDialog(){

        // Shown when the profile reply's "User_Stat" is not "1". It cannot be cancelled, and its
        // only button finishes the activity.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.worning3);
        builder.setMessage(" Sorry ! Your Account Has been Blocked ?");
        builder.setTitle(" Block !");
        builder.setCancelable(false);

        builder.setPositiveButton("ok",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }

        });
        builder.show();

    }
    ////////////////////////////////////////Notice dialog ////////////////////////////////

    public void showNoticeDialog(){

        // The message is the stored notice, the same text shown in notificationText at startup.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.notic_ic);
        builder.setMessage(prefs.getNotice());
        builder.setTitle(" Notice !");
        builder.setCancelable(true);

        builder.setPositiveButton("ok",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.show();

    }
    ////////////////////////////////////////Mobile Recharge Title ////////////////////////////////

    public void showRechargeDialog(){

        // Offered at startup while "task1" is true; "visit now" opens the "save_site_link"
        // preference in a browser.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.mobile_ic);
        builder.setMessage(" Get Mobile Recharge by visiting website news ! For got bonus just visit this link . ");
        builder.setTitle("  Get Mobile Recharge ! !");
        builder.setCancelable(true);

        builder.setPositiveButton("visit now",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                Intent websiteIntent = new Intent();
                websiteIntent.setAction(Intent.ACTION_VIEW);
                websiteIntent.addCategory(Intent.CATEGORY_BROWSABLE);  // for browser application
                websiteIntent.setData(Uri.parse(prefs.getPreferences().getString("save_site_link","http://google.com/")));
                startActivity(websiteIntent);

            }

        });
        builder.setNegativeButton("Not Now",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        builder.show();

    }
    /////////////////////////////Toask///////////////////////////////////
public void showToast(String msg) {
    // Prefixing with an empty string makes a null msg print as text instead of reaching makeText
    // as null.
    Toast.makeText(this,""+msg,Toast.LENGTH_LONG).show();
}
    //////////////////counter rewrd timer //////////////////////////////////
    public void startRewardTimer() {
       // The success toast appears as soon as an ad path is taken, before any points are actually
       // submitted.
       showToast("Checking Successful");
        // The timer runs 10000 ms with 1000 ms ticks. onTick does nothing, so ten seconds after
        // the ad starts onFinish submits the checking points with way "checking".
        countDownTimer =  new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                showToast("Congratulation you got "+prefs.getCheckingPoints());
                submitRedeem(prefs.getCheckingPoints(),"checking");

            }
        }.start();
    }

    /**
     * Posts the stored email and password. On "error" false it fills the name, email, referral and
     * balance views, checks the account status and sets the hourly layout's state; otherwise it
     * toasts the server's message.
     */
    public void loadUserInfo() {


        StringRequest request = new StringRequest(Request.Method.POST,appConfig.userInfoUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // The dialog is dismissed before parsing, so it closes even when the reply is
                    // not valid JSON.
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("error") == false) {
                        nameText.setText(object.getString("name"));
                        headerName.setText(object.getString("name"));
                        emailText.setText(object.getString("email"));
                        headerEmail.setText(object.getString("email"));
                        referText.setText(object.getString("t_referral_join"));
                        creditText.setText(" ৳ " + object.getString("bdt"));
                        referCreditText.setText(" ৳ " + object.getString("t_refer_cradit"));
                        prefs.setName(object.getString("name"));
                        // Any status other than "1" opens the blocking dialog, yet the fields
                        // above have already been filled.
                        if (!object.getString("User_Stat").equals("1")) {
                            showBlockedDialog();
                        }
                        // Only "Claim" shows the hourly layout and makes it clickable again, which
                        // undoes the lock set in ourlycek. Any other value hides it.
                        if (object.getString("checking").equals("Claim")) {

                            hourlyLayout.setClickable(true);
                            hourlyLayout.setVisibility(View.VISIBLE);
                        }else{
                            hourlyLayout.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(Home_Menu.this, "" + object.getString("message") ,Toast.LENGTH_LONG).show();

                       }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                showToast("Network error, please try again");
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("email", prefs.getEmail());
                map.put("password", prefs.getPassword());
                return map;
            }
        };
        // A new queue is created per call. The 50000 ms initial timeout, default retry count and
        // backoff multiplier apply to this request only.
        RequestQueue queue = Volley.newRequestQueue(this);
        //the volley request queue
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
    /**
     * Posts the points and the way they were earned, with the user's credentials, location and FCM
     * app id. On "error" false the profile is reloaded, which refreshes the balance and the hourly
     * layout.
     */
    public final void submitRedeem(final String points, final String way) {


        StringRequest request = new StringRequest(Request.Method.POST, appConfig.addPointsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    // On a reply with "error" true nothing happens, so the hourly layout stays
                    // unclickable until a later profile load.
                    if (object.getBoolean("error") == false) {
                        loadUserInfo();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("Points not added, please try again");
                // Only hourlyLayout is re-enabled here; the separately disabled ourlycek view
                // keeps its state.
                hourlyLayout.setClickable(true);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("email", prefs.getEmail());
                map.put("points", points);
                map.put("way", way);
                map.put("locationa", prefs.getLocation());
                map.put("FCM_APP_ID",appConfig.fcmAppId);
                map.put("password", prefs.getPassword());

                return map;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }
    /**
     * This request sends no body parameters. The reply's "postdata" array becomes Post items built
     * from "thumburl", a trimmed "post_title" and "html".
     */
    public void loadPosts() {

        StringRequest request = new StringRequest(Request.Method.POST,appConfig.postsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("postdata");
                    posts.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject postObject = array.getJSONObject(i);
                        String postTitle = postObject.getString("post_title");
                        // Titles over 150 characters are cut to their first 150 plus "...". A
                        // 200-character title becomes 153 characters, while a 150-character one is
                        // kept whole.
                        if (postTitle.length() > 150) {
                            latestTitle = postTitle.substring(0, 150)+"...";
                        } else {
                            latestTitle = postTitle;
                        }
                        Post post = new Post(
                                postObject.getString("thumburl"),
                                latestTitle,
                                postObject.getString("html")
                        );

                        posts.add(post);
                    }
                    // A fresh adapter with the application context replaces the old one on each
                    // successful load. A JSONException mid-loop skips this step and leaves the
                    // list partly refilled.
                    postAdapter = new PostAdapter(posts, getApplicationContext());
                    postsRecycler.setAdapter(postAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the list and adapter are left as they were, and only the
                // dialog and a toast react.
                progressDialog.dismiss();
                showToast("Network error, please try again");


            }
        });
        RequestQueue queue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
/////////////////rate dialag//////////////////////////
public void showRateDialog()
{

    // We pass the dialog an instance of the feedback process listener.

    RatingDialog.Builder builder = new RatingDialog.Builder(Home_Menu.this);
    builder.icon(getDrawable(R.drawable.review_ic));
    // Threshold 3 is the star rating at which the dialog sends the user to the store URL below
    // instead of the feedback form.
    builder.threshold(3);
    builder.title(R.string.rate_dialog_title, R.color.black);
    builder.positiveButton(R.string.rate_dialog_cancel, R.color.colorPrimaryDark, 0, null);
    builder.negativeButton(R.string.rate_dialog_no, R.color.grey_500, 0, null);
    builder.formTitle(R.string.rate_dialog_suggest, R.color.black);
    builder.formHint(R.string.rate_dialog_suggestion, null);
    builder.formSubmitText(R.string.rate_dialog_submit, R.color.colorPrimaryDark, 0);
    builder.formCancelText(R.string.rate_form_cancel, R.color.grey_500, 0);
    // The store URL is built from the package name, matching the link shared from the drawer.
    builder.playstoreUrl("http://play.google.com/store/apps/details?id=" + getPackageName());
    // Kotlin function types called from Java must return Unit, so the lambda returns
    // Unit.INSTANCE; the submitted feedback text is not used.
    builder.onRatingBarFormSubmit(feedback -> Unit.INSTANCE);
    builder.build().show();

}
}
