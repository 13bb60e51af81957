/*
 * Stand-in for Google Mobile Ads 19.x (com.google.android.gms.ads.AdRequest), kept in this
 * project's stubs/; it is not the real SDK. An ad request carries nothing: the stand-in ad
 * service has no ads to give.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
