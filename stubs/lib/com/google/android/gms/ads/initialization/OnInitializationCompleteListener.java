/*
 * Stand-in for Google Mobile Ads 19.x
 * (com.google.android.gms.ads.initialization.OnInitializationCompleteListener), kept in this
 * project's stubs/; it is not the real SDK. MobileAds.initialize calls it back on the main thread.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
