// Stand-in for Yandex Mobile Ads' interstitial, which no registry serves here: the network can't be reached,
// so a load reports no fill.
package com.yandex.mobile.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            listener.onInterstitialFailedToLoad(new AdRequestError());
        }
    }
}
