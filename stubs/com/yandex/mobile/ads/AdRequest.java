// Stand-in for Yandex Mobile Ads' ad request, which no registry serves here.
package com.yandex.mobile.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
