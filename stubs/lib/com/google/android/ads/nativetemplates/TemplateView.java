/*
 * Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates), kept in this
 * project's stubs/; it is not the real library. TemplateView is the place in a layout where a
 * native ad would be shown: a FrameLayout usable from XML. The stand-in ad service never delivers an
 * ad, so it stays empty; setStyles and setNativeAd only keep what they are given.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    private NativeTemplateStyle styles;
    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
