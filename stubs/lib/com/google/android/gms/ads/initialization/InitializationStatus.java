/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads.initialization.InitializationStatus),
 * kept in this project's stubs/; it is not the real SDK. The status handed to
 * OnInitializationCompleteListener; the app reads nothing from it, so it has no members.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
