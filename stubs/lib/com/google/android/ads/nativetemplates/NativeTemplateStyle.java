/*
 * Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates), kept in this
 * project's stubs/; it is not the real library. The style given to a TemplateView; the app builds
 * it with no settings, so it carries none.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public Builder() {
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
