// Stand-in for Yandex Mobile Ads' rewarded ad, which no registry serves here: the network can't be reached,
// so a load reports no fill and show() shows nothing.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

public class RewardedAd {

    public RewardedAdEventListener listener;

    public RewardedAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError());
        }
    }

    public void show() {
    }
}
