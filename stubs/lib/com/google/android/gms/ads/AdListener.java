/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads.AdListener), kept in this
 * project's stubs/; it is not the real SDK. The callbacks the app overrides, all empty by default.
 * With the stand-in ad service only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
