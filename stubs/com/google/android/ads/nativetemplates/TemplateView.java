// Stand-in for the native ad template view that comes with the Google Mobile Ads SDK's samples:
// a plain empty view that keeps the ad it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
  private NativeAd nativeAd;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNativeAd(NativeAd nativeAd) {
    // Keeps the ad only; the real template displays it.
    this.nativeAd = nativeAd;
  }
}
