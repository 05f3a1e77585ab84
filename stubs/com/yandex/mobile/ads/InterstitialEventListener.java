// Stand-in for Yandex Mobile Ads' interstitial listener, which no registry serves here.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {

    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError adRequestError);

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClosed();
}
