/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads.InterstitialAd), kept in this
 * project's stubs/; it is not the real SDK. The stand-in ad service has no ad to give: loadAd never
 * loads one, isLoaded() is always false, show() does nothing, and each load reports failure
 * (onAdFailedToLoad) on the main thread to the listener set at that time, if any. A missing ad unit
 * id (null) is accepted and reported as an invalid request instead of throwing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    // Error codes as the 19.x API numbers them.
    private static final int ERROR_INVALID_REQUEST = 1;
    private static final int ERROR_NO_FILL = 3;

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        final int errorCode = (adUnitId == null || adUnitId.isEmpty()) ? ERROR_INVALID_REQUEST : ERROR_NO_FILL;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Nothing is ever loaded, so there is nothing to show.
    }
}
