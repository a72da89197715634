/*
 * Logs each stage of a full-screen interstitial ad and drops the main activity's ad reference once
 * the ad has shown.
 */
package com.velsator.gayatrichalisa.ui.main

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdCallback(private val mainActivity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.d("mInterstitialAd", "Ad was dismissed.")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("mInterstitialAd", "Ad failed to show.")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("mInterstitialAd", "Ad showed fullscreen content.")
        // An interstitial ad can be shown only once, so the spent ad is released.
        mainActivity.mInterstitialAd = null
    }
}
