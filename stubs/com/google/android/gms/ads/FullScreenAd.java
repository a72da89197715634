// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, every load succeeds.
// The part its full-screen ads share: a load reported on the main looper, a show reported as
// shown, then dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  protected static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
  }

  /**
   * Shown and dismissed are reported at once, inside this call; with the SDK, dismissal waits
   * until the user closes the ad.
   */
  protected void present(Runnable whileShown) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
    }
    whileShown.run();
    if (callback != null) {
      callback.onAdDismissedFullScreenContent();
    }
  }
}
