// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every load succeeds.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError error) {
  }
}
