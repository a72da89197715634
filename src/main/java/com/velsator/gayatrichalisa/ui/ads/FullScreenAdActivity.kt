/*
 * Shows a single interstitial ad and then finishes, always with RESULT_OK and with the boolean it
 * was started with. The companion's startActivityForResult puts the caller's flag into EXTRA_TEXT.
 * onCreate starts the load and shows the ad once it arrives. Load failure, show failure and
 * dismissal each end in finishWithResult, which copies the flag back, so the caller gets exactly
 * one result for each start.
 */
package com.velsator.gayatrichalisa.ui.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.velsator.gayatrichalisa.R

/**
 * Loads and shows one interstitial ad, then returns RESULT_OK with the caller's flag in
 * Intent.EXTRA_TEXT, whether the ad was shown or not.
 */
class FullScreenAdActivity : AppCompatActivity() {

    companion object {
        /**
         * The caller receives the result in its onActivityResult under the requestCode passed
         * here. The flag travels both ways unchanged.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int, flag: Boolean) {
            val intent = Intent(activity, FullScreenAdActivity::class.java)
            intent.putExtra(Intent.EXTRA_TEXT, flag)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate sets no content view, so the activity stays blank until the ad shows or a
        // callback finishes it.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The callback is attached before show, so a dismissal or a failure to show
                    // also ends the activity rather than leaving it open.
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                finishWithResult()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                finishWithResult()
                            }
                        }
                    // Shown over this activity. Nothing finishes the activity until one of the
                    // full-screen callbacks runs.
                    interstitialAd.show(this@FullScreenAdActivity)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Any load failure lands here, so the caller still gets its result even when
                    // no ad is shown.
                    finishWithResult()
                }
            })
    }

    private fun finishWithResult() {
        val result = Intent()
        // The flag is read back from the starting intent, defaulting to false if it is absent, so
        // the result mirrors the request.
        result.putExtra(Intent.EXTRA_TEXT, intent.getBooleanExtra(Intent.EXTRA_TEXT, false))
        // If the activity is left before this runs, the caller instead gets the default
        // RESULT_CANCELED with no data.
        setResult(RESULT_OK, result)
        finish()
    }
}
