/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads.formats.UnifiedNativeAd), kept in
 * this project's stubs/; it is not the real SDK. Only the type and the load listener the app
 * implements; the stand-in ad service never creates a native ad.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
