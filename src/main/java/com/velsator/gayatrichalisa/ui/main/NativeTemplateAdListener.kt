/*
 * Ad listener whose only override, the load-failure handler, just passes the error to the base
 * AdListener.
 */
package com.velsator.gayatrichalisa.ui.main

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeTemplateAdListener : AdListener(){
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
    }
}
