/*
 * Holds one app open ad for the whole process. onCreate stores the application context, starts the
 * ads SDK and requests the first ad. The load callback fills appOpenAd. showAdIfAvailable shows
 * that ad, and when it closes or fails to show it clears the field, runs the listener and requests
 * the next one.
 */
package com.velsator.gayatrichalisa

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

class App : Application() {

    /**
     * Null until a load succeeds and again after each show. A failed load leaves it unchanged,
     * because only onAdLoaded assigns it.
     */
    private var appOpenAd: AppOpenAd? = null

    companion object {
        var appContext: Context? = null
        val flagId = Intent.FLAG_ACTIVITY_NEW_TASK
        var fullScreenAdCount = 0
        var showingOtherAds = false
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        MobileAds.initialize(this) {}
        loadAd()
    }

    private fun loadAd() {
        AppOpenAd.load(this, getString(R.string.app_open_ad_unit_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    /**
     * With no ad loaded the listener runs at once and the next ad is requested.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        // Kotlin cannot smart-cast a mutable property, so the field is read once into a local
        // before the null check.
        val ad = appOpenAd
        if (ad == null) {
            listener.onShowAdComplete()
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                listener.onShowAdComplete()
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show takes the same path as a close, so the listener still runs and a
                // new ad is still requested.
                onAdDismissedFullScreenContent()
            }
        }
        ad.show(activity)
    }
}
