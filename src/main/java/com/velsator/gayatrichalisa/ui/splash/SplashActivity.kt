/*
 * Shows a spinning image and alternating title images, then opens MainActivity. When online, a
 * five-second countdown ends by asking App to show its app open ad, and the screen moves on when
 * that completes. When offline, a plain three-second delay is used instead. The delayed steps run
 * on one main-looper handler or on the countdown timer, and onDestroy cancels both.
 */
package com.velsator.gayatrichalisa.ui.splash

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import com.velsator.gayatrichalisa.App
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.databinding.ActivitySplashBinding
import com.velsator.gayatrichalisa.ui.main.MainActivity
import com.velsator.gayatrichalisa.utils.Util

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    /**
     * Whole seconds left on the countdown, rounded up; it stays 0 when offline.
     */
    private var secondsRemaining: Long = 0
    private val SPLASH_TIME_OUT = 3000L
    /**
     * Shared by the offline delay and the title swaps, so one removeCallbacksAndMessages call
     * stops both.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null

    companion object{
        private const val COUNTER_TIME: Long = 5
        private const val LOG_TAG = "SplashActivity"
        var appflag = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
    }

    private fun bindViews() {
        if (Util.isNetConnected(this)) {
            createTimer(COUNTER_TIME)
        } else {
            handler.postDelayed({
                MainActivity.startActivity(this)
                // finishAffinity closes this splash and any activities below it in the task, so
                // Back does not return here.
                finishAffinity()
            }, SPLASH_TIME_OUT)
        }
        rotateRaisImage()
        blinkTitleText()
    }

    private fun rotateRaisImage() {
        // The pivot sits at half the image's width and height, so the image spins around its own
        // center.
        val animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.setInterpolator(LinearInterpolator())
        // One full turn every 6.5 seconds at even speed, repeated forever.
        animation.setDuration(6500)
        animation.setFillAfter(true)
        animation.setRepeatCount(Animation.INFINITE)
        binding.imgRais.startAnimation(animation)
    }

    private var isFirstText = true
    private fun blinkTitleText() {
        // Swaps the title image every 800 ms and reschedules itself, so it runs until the
        // handler's callbacks are removed.
        handler.postDelayed(
            {
                binding.imgText.setImageResource(if (isFirstText) R.drawable.splash_text_1 else R.drawable.splash_text_2)
                isFirstText = !isFirstText
                blinkTitleText()
            }, 800
        )
    }

    private fun createTimer(seconds: Long) {
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 4200 ms left gives 4 + 1 = 5 seconds.
                secondsRemaining = (millisUntilFinished / 1000) + 1
                binding.timer.text  = getString(R.string.loading)
            }
            override fun onFinish() {
                secondsRemaining = 0
                binding.timer.text = ""
                val application: Application = getApplication()
                // If the application object is not App, MainActivity is started directly without
                // an ad.
                if (application is App) {
                    // Show the app open ad.
                    application.showAdIfAvailable(this@SplashActivity,
                        object : App.OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                // MainActivity opens only after App reports that the ad flow is
                                // complete.
                                MainActivity.startActivity(this@SplashActivity)
                                finishAffinity()
                            }
                        })
                } else {
                    Log.e(LOG_TAG, "Failed to cast application to App.")
                    MainActivity.startActivity(this@SplashActivity)
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the splash stops the title swaps and the pending start of MainActivity.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
