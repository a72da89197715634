/*
 * Runs the app's main screen: a two-tab pager, AdMob banner, native, interstitial and rewarded
 * ads, and a player for one bundled audio track held in a companion MediaPlayer that other code
 * can read. Pressing play starts a background thread that refreshes the position label and a
 * main-looper Handler chain that moves the seek bar; when the bar reaches 100 while isPlaying, the
 * player is rewound and either a full-screen ad activity or a completion dialog follows, with
 * onActivityResult picking the next dialog. The back button pauses playback and opens an exit
 * dialog whose download items pass through a storage permission check, a confirmation dialog with
 * a native ad and a rewarded ad, whose reward callback writes the wallpapers or the MP3 to shared
 * storage. The lifecycle methods hand playback between this screen and the notification service,
 * hold a screen wake lock only while in the foreground, and listen for connectivity only between
 * onStart and onStop.
 */
package com.velsator.gayatrichalisa.ui.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.velsator.gayatrichalisa.App
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.dailyRepeatingAlarmNotification.AlarmUtils
import com.velsator.gayatrichalisa.databinding.ActivityMainBinding
import com.velsator.gayatrichalisa.databinding.DialogDownloadConfirmationBinding
import com.velsator.gayatrichalisa.databinding.DialogExitBinding
import com.velsator.gayatrichalisa.databinding.DialogMp3CompleteBinding
import com.velsator.gayatrichalisa.databinding.DialogPlayMp3Binding
import com.velsator.gayatrichalisa.services.MyNotificationService
import com.velsator.gayatrichalisa.ui.ads.FullScreenAdActivity
import com.velsator.gayatrichalisa.ui.music.MusicFragment
import com.velsator.gayatrichalisa.utils.CurrentTime
import com.velsator.gayatrichalisa.utils.PreferenceManager
import com.velsator.gayatrichalisa.utils.Util
import com.velsator.gayatrichalisa.utils.Util.changeTabsFont
import com.velsator.gayatrichalisa.utils.Util.isNetConnected
import com.velsator.gayatrichalisa.utils.Util.progressToTimer
import com.velsator.gayatrichalisa.utils.Util.showDialogMessage
import com.velsator.gayatrichalisa.utils.connectivity.base.ConnectivityProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar

/**
 * The activity is its own listener for the player buttons, the seek bar, track completion and
 * connectivity changes, so these callbacks all share the fields below.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
    MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener,
    ConnectivityProvider.ConnectivityStateListener {

    private lateinit var binding: ActivityMainBinding
    private var serviceIntent: Intent? = null
    /**
     * Pending download action: 1 means wallpapers and 2 means the MP3 file. It is set by the exit
     * dialog, read by the permission callback and by checkPermissionAndSetAction, and reset to 0
     * after a reward.
     */
    private var setAsAction = 0
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. When both storage permissions come back granted,
     * checkPermissionAndSetAction runs again, passes checkPermission and opens the download
     * confirmation.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                Log.d("MusicFragment", "${it.key} = ${it.value}")
            }
            // A permission missing from the result map gives null, which is not true, so it counts
            // as denied.
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
            ) {
                checkPermissionAndSetAction()
            } else {
                //  if permission not granted show an alert dialog message
                var message = getString(R.string.error_msg_storage_permission_set_ringtone)
                // The message depends on the pending action. For 0 or any value not listed, the
                // ringtone message set above stays.
                when (setAsAction) {
                    1 -> message =
                        getString(R.string.error_msg_storage_permission_download_wallpaper)
                    2 -> message = getString(R.string.error_msg_storage_permission_download_mp3)
                    3 -> message = getString(R.string.error_msg_storage_permission_set_ringtone)
                }
                // The alert cannot be cancelled, so the user must pick Retry, which calls
                // checkPermissionAndSetAction and launches the request again if still denied, or
                // Cancel, which drops the action.
                val dialogBuilder =
                    AlertDialog.Builder(this@MainActivity)
                dialogBuilder.setMessage(message)
                    .setCancelable(false) // if the dialog is cancelable
                    .setPositiveButton(
                        getString(R.string.alert_dialog_retry)
                    ) { dialog, _ ->
                        checkPermissionAndSetAction()
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                val alert = dialogBuilder.create()
                alert.setTitle(getString(R.string.app_name))
                alert.show()
            }
        }
    /**
     * Kept as a field so showDownloadConfirmation can close the exit dialog once the user confirms
     * a download.
     */
    private var dialogExit: Dialog? = null

    // native ad variable for native template ad
    var mNativeAd: NativeAd? = null

    // Admob Interstitial ad variable
    var mInterstitialAd: InterstitialAd? = null

    // variables for wake lock
    private var mWakeLock: PowerManager.WakeLock? = null

    // variable for mPreferenceManager class
    lateinit var mPreferenceManager: PreferenceManager

    // rewarded ad
    private var mRewardedAd: RewardedAd? = null


    // Media Player
    companion object {
        /**
         * Set true on each start or resume and false on each pause. Unlike isPlaying, a
         * back-button pause clears it.
         */
        var isMusicRunning = false

        /**
         * Created in bindViews with MediaPlayer.create. Every !! use in this class assumes that
         * call returned a player.
         */
        var mediaPlayer: MediaPlayer? = null

        /**
         * Read in a loop by the position thread started in onClick. Clearing it ends that thread
         * at its next check. mUpdateTimeTask also uses it to detect the end of the track only
         * once.
         */
        var isPlaying = false


        /**
         * Lets callers that hold only a Context open this screen.
         */
        fun startActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, MainActivity::class.java))
        }
    }

    private var manager: AudioManager? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Filled once in bindViews from the track's duration metadata. The worked example is there.
     */
    private var timeInmillisec: Long = 0
    private var duration: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * path is the android.resource URI string of the bundled track, and uri is its parsed form,
     * used by both the player and the metadata retriever.
     */
    private var path: String? = null
    private var uri: Uri? = null

    /**
     * Runs on the main looper about every 100 ms. It converts the player's position into a bar
     * value and checks whether the track has finished. The repost sits inside the try block, so an
     * exception here stops the chain until updateProgressBar starts it again.
     */
    private val mUpdateTimeTask: Runnable = object : Runnable {
        override fun run() {
            try {
                val totalDuration = mediaPlayer!!.duration.toLong()
                val currentDuration = mediaPlayer!!.currentPosition.toLong()

                // Updating progress bar
                val progress = Util.getProgressPercentage(currentDuration, totalDuration)
                binding.lyPlayer.songProgressBar.progress = progress

                //Check if audio playback has ended
                if (progress == 100 && isPlaying) {

                    Log.d("finish mp3", "Done")
                    // resetMediaPlayer clears isPlaying, so the reposted task does not enter this
                    // branch again until the user presses play.
                    resetMediaPlayer()

                    // show full screen ad or the mp3 completed dialog
                    if (isNetConnected(this@MainActivity)) {
                        // request code for the full screen ad result
                        FullScreenAdActivity.startActivityForResult(
                            this@MainActivity,
                            11, true
                        )
                    } else {
                        showDialogMp3Completed()
                    }
                }

                // Run this task again after 100 milliseconds
                mHandler.postDelayed(this, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Created lazily on first use in onStart, after the activity has a context.
     */
    private val provider: ConnectivityProvider by lazy { ConnectivityProvider.createProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
    }

    /**
     * Setup order matters. PreferenceManager must exist before the alarm check at the end.
     * MobileAds is initialized before any ad request. The player must exist before listeners are
     * attached to it, and the wake lock is acquired last.
     */
    private fun bindViews() {

        // new PreferenceManager class object
        mPreferenceManager = PreferenceManager(this)

        // set up tabs
        setUpTabs()

        // initialize the Admob SDK.
        MobileAds.initialize(this) {}

        // load native template ad
        loadNativeTemplateAd()

        // load rewarded ad
        loadRewardedAd()

        // setup view pager and tabs
        val viewPager = binding.viewpagerHome
        val tabs = binding.tabLayoutHome
        // The adapter receives the TabLayout as well as the fragment manager.
        val homePagerAdapter = HomePagerAdapter(this, tabs, supportFragmentManager)
        viewPager.adapter = homePagerAdapter

        // When swiping between pages, select the
        // corresponding tab.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        binding.tabLayoutHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions 0 and 1 follow the order in which setUpTabs adds them.
                viewPager.setCurrentItem(tab?.position!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // AdMob banner ad
        val adView = binding.adView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // Builds a resource URI from the package name and the raw resource id, so the bundled
        // track can be opened like any URI.
        path = "android.resource://$packageName/${R.raw.gayatri_chalisa}"
        uri = Uri.parse(path)
        manager = getSystemService(AUDIO_SERVICE) as AudioManager
        mediaPlayer = MediaPlayer.create(this, uri)

        try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(this, uri)
            // The duration comes back in milliseconds as a string. If it is missing, !! throws,
            // the catch below logs it, and endPos keeps its layout text.
            val out =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            timeInmillisec = out.toLong()
            // Worked example: 754321 ms gives 754 s, hours 0, minutes 754 / 60 = 12 and seconds
            // 754 − 720 = 34, so "00:12:34". For 3725 s: hours 1, minutes (3725 − 3600) / 60 = 2,
            // seconds 5, so "01:02:05".
            duration = timeInmillisec / 1000
            hours = duration / 3600
            minutes = duration - hours * 3600
            minutes /= 60
            seconds = duration - (hours * 3600 + minutes * 60)
            // Each part is zero-padded to two digits, and the parts are joined with colons.
            binding.lyPlayer.endPos.text = String.format(
                "%02d", hours
            ) + ":" + String.format(
                "%02d", minutes
            ) + ":" + String.format("%02d", seconds)

            // The start label is set here because playback always begins from position 0 on a new
            // activity.
            binding.lyPlayer.currentPos.text =
                "00:00:00"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        binding.lyPlayer.btnPlay.setOnClickListener(this@MainActivity)
        binding.lyPlayer.btnMinimize.setOnClickListener(this@MainActivity)
        serviceIntent = Intent(this@MainActivity, MyNotificationService::class.java)
        // Without this listener the three seek bar callbacks never run, so dragging would neither
        // move the label nor seek the player.
        binding.lyPlayer.songProgressBar.setOnSeekBarChangeListener(this@MainActivity) // Important

        // The completion listener only logs. The end of playback is handled by mUpdateTimeTask.
        mediaPlayer?.setOnCompletionListener(this@MainActivity)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Acquired with no timeout and held while the activity is in the foreground (released in
        // onPause, acquired again in onResume), so the screen stays bright. ON_AFTER_RELEASE keeps
        // it on briefly after release.
        mWakeLock =
            powerManager?.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                ""
            )
        // Not reference counted, so the second acquire in onResume right after this one does not
        // stack, and a single release in onPause frees the lock.
        mWakeLock?.setReferenceCounted(false)
        mWakeLock?.acquire()

        // Shows the banner only if a network is connected now. Later changes arrive through
        // onStateChange.
        checkNetworkAndHideShowBannerAd()

        // initialize repeating daily alarms
        if (!mPreferenceManager.getIsReminderSet()) {
            val cal: Calendar = Calendar.getInstance()
            val alarmUtils = AlarmUtils(this@MainActivity)
            alarmUtils.initRepeatingAlarm(cal)
            mPreferenceManager.setIsReminderSet(true)
        }
    }

    /**
     * Kotlin runs property initializers at construction, before onCreate, so declaring this after
     * bindViews still leaves it ready when bindViews assigns it.
     */
    private var powerManager: PowerManager? = null

    /**
     * Adds the music tab first and the mantra tab second. Their positions are the pager pages
     * chosen in onTabSelected.
     */
    private fun setUpTabs() {
        // creating tab layout
        binding.tabLayoutHome.tabMode = TabLayout.MODE_FIXED

        binding.tabLayoutHome.addTab(binding.tabLayoutHome.newTab().setText(getString(R.string.tab_music)))
        binding.tabLayoutHome.addTab(binding.tabLayoutHome.newTab().setText(getString(R.string.tab_mantra)))
        // to change font of tabs
        changeTabsFont(this, binding.tabLayoutHome, true)
    }

    /**
     * Minimize starts the notification service if the track is playing, then opens the home
     * screen. The pause that follows also starts the service while playing, and onResume stops it
     * again. Play toggles between pause and start.
     */
    override fun onClick(view: View?) {
        if (view == binding.lyPlayer.btnMinimize) {
            if (mediaPlayer!!.isPlaying) {

                serviceIntent?.let { startService(it) }
            }
            val i = Intent(Intent.ACTION_MAIN)
            i.addCategory(Intent.CATEGORY_HOME)
            i.flags = App.flagId
            startActivity(i)
        } else if (view == binding.lyPlayer.btnPlay) {
            if (mediaPlayer!!.isPlaying) {
                // Pausing also triggers a full-screen ad when online, or the play dialog when
                // offline. Both paths come back to the play button to resume.
                checkAndShowFullScreenAd()
                mediaPlayer!!.pause()
                binding.lyPlayer.btnPlay.setBackgroundResource(R.drawable.play)
                isPlaying = false
                isMusicRunning = false
            } else {
                // isPlaying records that the user chose to play and is not cleared by the
                // back-button pause. isMusicRunning follows the actual pause and resume calls.
                isPlaying = true
                isMusicRunning = true
                mediaPlayer!!.start()
                mediaPlayer?.setOnCompletionListener(this)
                mediaPlayer!!.isLooping = false
                binding.lyPlayer.btnPlay.setBackgroundResource(R.drawable.pause)
                // This loop ends once isPlaying is cleared. It posts a UI update every 100 ms and
                // changes the position label only while the player is playing.
                object : Thread() {
                    override fun run() {
                        while (isPlaying) {
                            // The player and the label are touched only inside runOnUiThread,
                            // because views may only be changed on the main thread.
                            runOnUiThread {
                                if (mediaPlayer!!.isPlaying) {
                                    val duration = mediaPlayer!!.currentPosition
                                    val display = CurrentTime.formatTime(duration)
                                    binding.lyPlayer.currentPos.text = display
                                    // Pausing here clears isMusicRunning but not isPlaying, so the
                                    // loop keeps running until the user or resetMediaPlayer clears
                                    // isPlaying.
                                    if (mediaPlayer!!.currentPosition > mediaPlayer!!.duration) {
                                        mediaPlayer!!.pause()
                                        isMusicRunning = false
                                    }
                                }
                            }
                            try {
                                sleep(100)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }.start()
                // 100 matches the percentage scale that mUpdateTimeTask writes and that
                // progressToTimer reads back.
                binding.lyPlayer.songProgressBar.max = 100
                updateProgressBar()
            }
        }
    }

    /**
     * This only logs; see mUpdateTimeTask for what happens when the track ends.
     */
    override fun onCompletion(player: MediaPlayer?) {
        Log.d("onCompletion", player.toString())
    }

    /**
     * fromUser is ignored, so the label also follows the bar when mUpdateTimeTask moves it, not
     * only while dragging.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val totalDuration = mediaPlayer!!.duration
        val currentPosition = progressToTimer(progress, totalDuration)
        binding.lyPlayer.currentPos.text = CurrentTime.formatTime(currentPosition)
    }

    /**
     * Stopping the Handler chain while the user drags keeps mUpdateTimeTask from pulling the thumb
     * back to the playing position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask)
        val totalDuration = mediaPlayer!!.duration
        val currentPosition = progressToTimer(seekBar!!.progress, totalDuration)
        binding.lyPlayer.currentPos.text = CurrentTime.formatTime(currentPosition)
    }

    /**
     * Converts the released bar value to milliseconds, seeks there, and restarts the Handler chain
     * that onStartTrackingTouch stopped.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val totalDuration = mediaPlayer!!.duration
        val currentPosition = progressToTimer(seekBar.progress, totalDuration)

        // forward or backward to certain seconds
        mediaPlayer?.seekTo(currentPosition)

        // update timer progress again
        updateProgressBar()
    }

    /**
     * Update timer on seekbar
     */
    private fun updateProgressBar() {
        // Earlier runs are removed first, so only one self-reposting chain runs.
        mHandler.removeCallbacks(mUpdateTimeTask)
        mHandler.postDelayed(mUpdateTimeTask, 100)
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives, not when a later event asks for
     * it. The reference is cleared on dismissal so the same ad is not shown twice.
     */
    private fun interstitialAdShow() {
        // load interstitial ad
        val adRequestInterstitialAd = AdRequest.Builder().build()
        val interstitialAdUnitId = getString(R.string.interstitial_ad_unit_id)
        InterstitialAd.load(this, interstitialAdUnitId,
            adRequestInterstitialAd, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until an ad is loaded.
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                mInterstitialAd = null
                            }
                        }
                    // show ad
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(this@MainActivity)
                    }
                }
            })
    }


    /**
     * Online, this launches the full-screen ad activity with request code 11 and resets
     * App.fullScreenAdCount. Offline, it goes straight to the play dialog so the user can resume.
     */
    private fun checkAndShowFullScreenAd() {
        if (isNetConnected(this)) {
            // request code for the full screen ad result
            FullScreenAdActivity.startActivityForResult(
                this, 11
                , false
            )
            App.fullScreenAdCount = 0
        } else {
            showDialogPlayMp3()
        }
    }

    /**
     * The wake lock is released before the player. Killing the process afterwards ends anything
     * else still running in it.
     */
    override fun onDestroy() {
        mWakeLock?.release()
        super.onDestroy()
        if (null != mediaPlayer) {
            mediaPlayer?.release()
        }
        Process.killProcess(Process.myPid())
    }

    /**
     * super is not called, so back never closes the screen directly. isPlaying stays true, which
     * lets Cancel in the exit dialog resume through continueMusicIfPlaying.
     */
    override fun onBackPressed() {
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
            isMusicRunning = false
        }
        // show exit app dialog with ok and cancel button
        showDialogExit()
    }

    // Exit Dialog
    private fun showDialogExit() {
        // A new dialog is built on each back press and stored in dialogExit, so the download
        // confirmation can dismiss the one on screen.
        dialogExit = Dialog(this)
        val bindingDialog = DialogExitBinding.inflate(layoutInflater)
        dialogExit?.setContentView(bindingDialog.root)
        dialogExit?.setCancelable(false)
        dialogExit?.show()
        val window: Window? = dialogExit?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // setAsAction must be set before the check, because the permission callback, the
        // confirmation and the reward all read it later.
        bindingDialog.txtDownloadWallpaper.setOnClickListener {
            setAsAction = 1
            checkPermissionAndSetAction()
        }
        bindingDialog.txtDownloadMp3File.setOnClickListener {
            setAsAction = 2
            checkPermissionAndSetAction()
        }
        bindingDialog.txtRateUs.setOnClickListener {
            try {
                rateUs(this)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        bindingDialog.txtShare.setOnClickListener {
            share(this)
        }
        bindingDialog.txtPrivacyPolicy.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_privacy_policy))
            )
            startActivity(browserIntent)
        }
        bindingDialog.txtCancel.setOnClickListener {
            dialogExit?.dismiss()
            continueMusicIfPlaying()
        }
        // Stops the main track only if the user had it playing, and each MusicFragment player only
        // if it is playing. The !! calls assume the fragment has created all three players. Then
        // every activity in the task is finished, the service is stopped and the process ends.
        bindingDialog.txtExit.setOnClickListener {
            dialogExit?.dismiss()
            if (isPlaying) {
                mediaPlayer?.stop()
            }
            // and stop playing shankh if playing
            if (MusicFragment.mediaPlayerforshankh!!.isPlaying) {
                MusicFragment.mediaPlayerforshankh?.stop()
            }

            // and stop playing bell
            if (MusicFragment.mediaPlayerforbell!!.isPlaying) {
                MusicFragment.mediaPlayerforbell?.stop()
            }

            // and stop playing bell
            if (MusicFragment.mediaPlayerforbell1!!.isPlaying) {
                MusicFragment.mediaPlayerforbell1?.stop()
            }

            // stop service
            finishAffinity()
            serviceIntent?.let { stopService(it) }
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Opens the store listing only when online. Callers catch ActivityNotFoundException for
     * devices with no app that handles the intent.
     */
    private fun rateUs(context: Context) {
        if (isNetConnected(context)) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.packageName)
                ).addFlags(App.flagId)
            )
        } else {
            val msgNO = getString(R.string.error_msg_no_internet_connection)
            showDialogMessage(this, msgNO)
        }
    }

    /**
     * Shares plain text through a chooser, with the app name as subject and the store listing
     * address built from the package name as body.
     */
    private fun share(context: Context) {
        if (isNetConnected(context)) {
            val appName = context.resources.getString(R.string.app_name)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, appName)
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.packageName
            )
            val chooser = Intent.createChooser(intent, "Share using")
            chooser.addFlags(App.flagId)
            context.startActivity(chooser)
        } else {
            val msgNO = getString(R.string.error_msg_no_internet_connection)
            showDialogMessage(this, msgNO)
        }
    }

    // checking flags and permissions
    private fun checkPermissionAndSetAction() {
        if (checkPermission()) {
            when (setAsAction) {
                1 -> showDownloadConfirmation(setAsAction, dialogExit)
                2 -> showDownloadConfirmation(setAsAction, dialogExit)
            }
        } else {
            requestPermission()
        }
    }

    // check the permissions for WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
    private fun checkPermission(): Boolean {
        // Both permissions must be granted. One alone sends the flow to requestPermission.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    // make requestMultiplePermissions for Permission when permission not granted
    private fun requestPermission() {
        // Runtime permission requests exist only from API 23, so on older versions nothing is
        // launched and the callback never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Builds a non-cancellable confirmation dialog showing the native ad if one has loaded. The
     * banner is hidden while the dialog is open. Only Yes can lead to a download, and only through
     * a rewarded ad.
     */
    fun showDownloadConfirmation(
        action: Int, previousMenuDialog: Dialog?
    ) {
        if (!isNetConnected(this)) {
            val msgNO = getString(R.string.error_msg_no_internet_connection)
            showDialogMessage(this, msgNO)
        } else {
            // The load is asynchronous, so a dialog opened right after this call may still show no
            // native ad.
            if (mNativeAd == null) {
                loadNativeTemplateAd()
            }
            val downloadConfirmationDialog = Dialog(this)
            val bindingDialog = DialogDownloadConfirmationBinding.inflate(layoutInflater)
            downloadConfirmationDialog.setContentView(bindingDialog.root)
            downloadConfirmationDialog.setCancelable(false)
            downloadConfirmationDialog.show()
            val window: Window? = downloadConfirmationDialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // hide banner ad on Music Play Screen
            hideShowBannerAd(View.GONE)
            // Any action other than 1 is titled as the MP3 download.
            val title: String =
                if (action == 1) getString(R.string.download_wallpaper) else getString(R.string.download_mp3_file)
            bindingDialog.txtTitleMessage.text =
                String.format(getString(R.string.msg_download_confirmation), title)
            if (mNativeAd != null) {
                bindingDialog.adTemplate.visibility = View.VISIBLE
                bindingDialog.adTemplate.setNativeAd(mNativeAd)
                // to prevent showing full screen ad
                App.showingOtherAds = true
            } else {
                bindingDialog.adTemplate.visibility = View.GONE
            }

            // load rewarded ad
            loadRewardedAd()
            bindingDialog.btnNo.setOnClickListener {
                downloadConfirmationDialog.dismiss()
                hideShowBannerAd(View.VISIBLE)

                // to prevent showing full screen ad
                App.showingOtherAds = false
            }
            // Network is checked again because it may have dropped while the dialog was open. The
            // download itself runs only in the reward callback, so it needs an ad that has already
            // loaded.
            bindingDialog.btnYes.setOnClickListener {
                if (isNetConnected(this)) {
                    downloadConfirmationDialog.dismiss()

                    // previous main dialog
                    previousMenuDialog?.dismiss()

                    // show rewarded ad
                    if (mRewardedAd == null) {
                        loadRewardedAd()
                    }
                    showRewardedAd(action)
                } else {
                    val msgNO = getString(R.string.error_msg_no_internet_connection)
                    showDialogMessage(this, msgNO)
                }
            }
        }
    }

    // load native template ad for show inside dialogs
    private fun loadNativeTemplateAd() {
        // The listener is empty, so a failed load leaves mNativeAd as it was. A successful load
        // replaces it.
        val adLoader = AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
        adLoader.withAdListener(object : AdListener() {})
        adLoader.forNativeAd { nativeAd ->
            mNativeAd = nativeAd
        }
        val adLoaderNative = adLoader.build()
        adLoaderNative.loadAd(AdRequest.Builder().build())
    }

    /**
     * On success the ad is stored with callbacks that clear mRewardedAd on dismissal. On failure
     * mRewardedAd is cleared, so showRewardedAd will start another load.
     */
    private fun loadRewardedAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit_id), adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("RewardedAd", adError.message)
                    mRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("RewardedAd", "Ad was loaded.")
                    mRewardedAd = rewardedAd
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            Log.d("RewardedAd", "Ad was shown.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.d("RewardedAd", "Ad failed to show.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d("RewardedAd", "Ad was dismissed.")
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mRewardedAd = null
                        }
                    }
                }
            })
    }

    /**
     * App.showingOtherAds stays true from show until the reward, which keeps other full-screen ads
     * away. Without a loaded ad, nothing is downloaded and a new load is started.
     */
    private fun showRewardedAd(action: Int) {
        if (mRewardedAd != null) {
            // set showing other ads flag
            App.showingOtherAds = true
            mRewardedAd?.show(this) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                Log.d("RewardedAd", "User earned the reward.")
                hideShowBannerAd(View.VISIBLE)
                continueMusicIfPlaying()

                // flag for Showing Other Ads
                App.showingOtherAds = false

                // download wallpaper or mp3 file
                when (action) {
                    1 -> {
                        saveWallpaper()
                        setAsAction = 0
                    }
                    2 -> {
                        saveMp3File()
                        setAsAction = 0
                    }
                }
            }
        } else {
            Log.d("RewardedAd", "The rewarded ad wasn't ready yet.")
            // load a new ad
            loadRewardedAd()
        }
    }

    /**
     * Saves ten drawables in order. Index 0 becomes img_01.jpg and index 9 becomes img_10.jpg.
     * Because resource ids are distinct, only the final image matches lastImageId, so the success
     * message appears once.
     */
    private fun saveWallpaper() {
        val images: ArrayList<Int> = ArrayList()

        images.add(R.drawable.img_01)
        images.add(R.drawable.img_02)
        images.add(R.drawable.img_03)
        images.add(R.drawable.img_04)
        images.add(R.drawable.img_05)
        images.add(R.drawable.img_06)
        images.add(R.drawable.img_07)
        images.add(R.drawable.img_08)
        images.add(R.drawable.img_09)
        images.add(R.drawable.img_10)

        val lastImageId = images.last()

        for ((imgNo, imgId) in images.withIndex()) {
            val image: Bitmap = BitmapFactory.decodeResource(resources, imgId)

            // save each image to gallery
            saveImageToGallery(image, imgId == lastImageId, imgNo)
        }
    }

    /**
     * From Android Q, the image is added to MediaStore under Pictures/<app name> and written
     * through the returned URI. Before Q, a file is created under that folder in the external
     * storage root. Either way the JPEG is written at quality 100.
     */
    private fun saveImageToGallery(imageBitmap: Bitmap, isLastImage: Boolean, imgNo: Int) {
        val imageOutStream: OutputStream?
        var file: File? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                String.format("img_%02d.jpg", imgNo + 1)
            )
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name)
            )
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            // If the insert fails, the URI is null and !! throws here.
            imageOutStream = contentResolver.openOutputStream(uri!!)
        } else {
            val imagesDir =
                File(
                    Environment.getExternalStorageDirectory().absolutePath + "/" + getString(
                        R.string.app_name
                    )
                )
            imagesDir.mkdirs()
            file = File(imagesDir, String.format("img_%02d.jpg", imgNo + 1))
            imageOutStream = FileOutputStream(file)
        }
        // use closes the stream after writing, including when compress throws.
        imageOutStream.use { outputStream ->
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
            if (isLastImage) {
                // show message to user
                val msg = getString(R.string.msg_wallpaper_download_success)
                showDialogMessage(this, msg)
            }
        }
        // scan the saved image
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) uri?.path else null
        // Before Q, file holds the JPEG just written, and its path is what the media scanner
        // receives.
        MediaScannerConnection.scanFile(this, arrayOf(path ?: file.toString()), null, null)
    }

    /**
     * Copies the raw track into shared Music storage from Q onward, or into the app folder on
     * external storage before Q, then shows a success message. Exceptions are logged, and finally
     * closes both streams.
     */
    private fun saveMp3File() {
        var outputStream: OutputStream? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.Audio.Media.DISPLAY_NAME,
                String.format("%s.mp3", getString(R.string.app_name))
            )
            contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
            contentValues.put(
                MediaStore.Audio.Media.RELATIVE_PATH,
                Environment.DIRECTORY_MUSIC + "/" + getString(R.string.app_name)
            )
            val uri = contentResolver.insert(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            outputStream = contentResolver.openOutputStream(uri!!)
        } else {
            val mediaStorageDir =
                File(
                    Environment.getExternalStorageDirectory().absolutePath + "/" + getString(
                        R.string.app_name
                    )
                )
            mediaStorageDir.mkdirs()
            val file = File(mediaStorageDir, String.format("%s.mp3", getString(R.string.app_name)))
            outputStream = FileOutputStream(file)
        }
        val rawTrack = resources.openRawResource(R.raw.gayatri_chalisa)
        // The track is copied in 1024-byte chunks. A 2500-byte resource gives reads of 1024, 1024
        // and 452 bytes, then -1, which shows the success message and ends the loop.
        val buff = ByteArray(1024)
        try {
            while (true) {
                val count = rawTrack.read(buff)
                if (count > 0) {
                    outputStream?.write(buff, 0, count)
                } else {
                    val msg = getString(R.string.msg_mp3_download_success)
                    showDialogMessage(this, msg)
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("mp3Download", e.toString())
        } finally {
            rawTrack.close()
            outputStream?.close()
        }
    }

    /**
     * Used to hide the banner while a dialog or full-screen ad is open and to show it again
     * afterwards.
     */
    fun hideShowBannerAd(mVisibility: Int) {
        binding.adView.visibility = mVisibility
    }

    // check network and show or hide banner ad
    private fun checkNetworkAndHideShowBannerAd() {
        if (!isNetConnected(this@MainActivity)) {
            binding.adView.visibility = View.GONE
        } else {
            if (isNetConnected(this@MainActivity)) {
                binding.adView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Works only when the banner is hidden, so an ad already on screen is not reloaded every time
     * connectivity changes.
     */
    private fun checkLoadAndShowBannerAd() {
        if (binding.adView.visibility == View.GONE) {
            val adView = binding.adView
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            checkNetworkAndHideShowBannerAd()
        }
    }

    // continue playing music if paused
    private fun continueMusicIfPlaying() {
        if (isPlaying) {
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener(this)
            isMusicRunning = true
        }
    }

    /**
     * Only a successful result with request code 11 that carries the boolean extra is handled.
     * true shows the completion dialog and false shows the play dialog. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 11 &&
            data != null && data.hasExtra(Intent.EXTRA_TEXT)
        ) {
            // get intent result
            val isTrackCompleted = data.getBooleanExtra(Intent.EXTRA_TEXT, false)
            if (isTrackCompleted) {
                showDialogMp3Completed()
            } else {
                showDialogPlayMp3()
            }
        }
    }

    /**
     * Replay works because resetMediaPlayer has already paused and rewound the player, so the
     * simulated click takes the start branch and plays from 0.
     */
    private fun showDialogMp3Completed() {
        val dialog = Dialog(this)
        val bindingDialog = DialogMp3CompleteBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)
        dialog.setCancelable(false)
        dialog.show()
        val window: Window? = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        bindingDialog.txtReplay.setOnClickListener {
            dialog.dismiss()
            binding.lyPlayer.btnPlay.callOnClick()
        }
        bindingDialog.txtRateUs.setOnClickListener {
            try {
                rateUs(this)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        bindingDialog.txtShare.setOnClickListener {
            share(this)
        }
        bindingDialog.txtCancel.setOnClickListener { dialog.dismiss() }
        bindingDialog.txtExit.setOnClickListener {
            dialog.dismiss()
            if (isPlaying) {
                mediaPlayer?.stop()
            }
            // and stop playing shankh if playing
            if (MusicFragment.mediaPlayerforshankh!!.isPlaying) {
                MusicFragment.mediaPlayerforshankh?.stop()
            }

            // and stop playing bell
            if (MusicFragment.mediaPlayerforbell!!.isPlaying) {
                MusicFragment.mediaPlayerforbell?.stop()
            }

            // and stop playing bell
            if (MusicFragment.mediaPlayerforbell1!!.isPlaying) {
                MusicFragment.mediaPlayerforbell1?.stop()
            }

            finishAffinity()
            serviceIntent?.let { stopService(it) }
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * A full-window dialog over a tinted background whose only control resumes playback. It is not
     * cancellable, so that image is the way out.
     */
    private fun showDialogPlayMp3() {
        val dialogPlayMp3 = Dialog(this)
        val bindingDialog = DialogPlayMp3Binding.inflate(layoutInflater)
        dialogPlayMp3.setContentView(bindingDialog.root)
        dialogPlayMp3.setCancelable(false)
        dialogPlayMp3.show()
        val window: Window? = dialogPlayMp3.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // set background color of dialog
        window?.setBackgroundDrawableResource(R.color.black20)
        bindingDialog.imgPlay.setOnClickListener {
            dialogPlayMp3.dismiss()
            binding.lyPlayer.btnPlay.callOnClick()
        }
    }

    // reset the media player to the start
    private fun resetMediaPlayer() {
        mediaPlayer!!.pause()
        binding.lyPlayer.btnPlay.setBackgroundResource(R.drawable.play)
        mediaPlayer?.seekTo(0)
        isPlaying = false
        isMusicRunning = false
        binding.lyPlayer.currentPos.text =
            mediaPlayer?.let { CurrentTime.formatTime(it.currentPosition) }
    }

    /**
     * Only a connected state with internet acts here. Losing the network does not hide the banner
     * until the next check.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        if (hasInternet(state)) {
            // check if banner ad is hidden show it if hidden
            checkLoadAndShowBannerAd()
        }
    }

    /**
     * Any state that is not ConnectedState counts as having no internet.
     */
    private fun hasInternet(networkState: ConnectivityProvider.NetworkState): Boolean {
        return (networkState as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet ?: false
    }

    /**
     * The listener is active only while the activity is started, and onStop removes it.
     */
    override fun onStart() {
        super.onStart()
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        provider.removeListener(this)
    }


    /**
     * The service started by onPause or minimize is stopped once the screen is visible again,
     * since the player is controlled here. The wake lock released in onPause is taken back.
     */
    override fun onResume() {
        super.onResume()
        serviceIntent?.let { stopService(it) }
        mWakeLock?.acquire()
        checkNetworkAndHideShowBannerAd()
    }

    /**
     * The banner is hidden and the wake lock released while in the background. The service starts
     * only if the track is actually playing.
     */
    override fun onPause() {
        super.onPause()
        Log.d("main_activity", "pause")
        // hide ad when going to background
        hideShowBannerAd(View.GONE)
        mWakeLock?.release()
        if (mediaPlayer!!.isPlaying) {
            serviceIntent?.let { startService(it) }
        }
    }

}
