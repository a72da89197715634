// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every load succeeds.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
