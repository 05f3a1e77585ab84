// Stand-in for Yandex Mobile Ads' rewarded-ad listener, which no registry serves here.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.AdRequestError;

public interface RewardedAdEventListener {

    void onAdFailedToLoad(AdRequestError adRequestError);

    class SimpleRewardedAdEventListener implements RewardedAdEventListener {

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {
        }
    }
}
