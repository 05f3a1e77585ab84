// Stand-in for Yandex Mobile Ads' load error, which no registry serves here: the network has no ad to give.
package com.yandex.mobile.ads;

public class AdRequestError {
}
