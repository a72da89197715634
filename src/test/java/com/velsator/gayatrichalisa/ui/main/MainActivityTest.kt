/*
 * Drives MainActivity through its tabs, banner, player, ad detours, notification service, exit
 * dialog, downloads and outside links, with the device faked by AppHost. launch sets the network
 * before the activity starts, so its first check sees the intended state. Time then moves only
 * through idle, tap and click, so posted work runs in order. adResult runs FullScreenAdActivity
 * for real and feeds its result back. Dialogs are reached as ShadowDialog's latest one.
 */
package com.velsator.gayatrichalisa.ui.main

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velsator.gayatrichalisa.AppHost
import com.velsator.gayatrichalisa.AppHost.click
import com.velsator.gayatrichalisa.AppHost.idle
import com.velsator.gayatrichalisa.AppHost.latestDialog
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.services.MyNotificationService
import com.velsator.gayatrichalisa.ui.ads.FullScreenAdActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowProcess
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by launch(); a, mp, bar and the view helpers must run only after it.
     */
    private lateinit var c: ActivityController<MainActivity>
    /**
     * Custom getters read c again on each use, so they always refer to the activity of the current
     * launch.
     */
    private val a get() = c.get()
    /**
     * The player is static on MainActivity; the !! fails the test when it is null.
     */
    private val mp get() = MainActivity.mediaPlayer!!
    private val bar get() = a.findViewById<SeekBar>(R.id.songProgressBar)!!
    /**
     * The shadow resolver records inserts and serves output streams registered for given content
     * URIs.
     */
    private val resolver get() = shadowOf(a.contentResolver)

    /**
     * Online by default, so the banner and ad paths are active unless a test passes false.
     */
    private fun launch(online: Boolean = true) {
        AppHost.setOnline(online)
        c = AppHost.launchMain()
    }
    private fun v(id: Int) = a.findViewById<View>(id)!!
    private fun text(id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    // 20 ms lets the next frame lift the layout barrier that holds posted messages.
    private fun tap(id: Int) { v(id).performClick(); idle(20) }
    private fun s(id: Int, vararg args: Any) = a.getString(id, *args)
    /**
     * AlertDialog shows its text in android.R.id.message, which is where messages from
     * Util.showDialogMessage are found.
     */
    private fun message() = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Back is expected to open the exit dialog, which then becomes the latest dialog.
     */
    private fun exitDialog(): Dialog { a.onBackPressed(); return latestDialog() }
    /**
     * Each call consumes one recorded start, so two calls return two different intents.
     */
    private fun nextStarted() = shadowOf(a).nextStartedActivity

    /** Runs FullScreenAdActivity as started and hands its result back to MainActivity. */
    private fun adResult(flag: Boolean) {
        // Consumes the recorded start, which must use request code 11 and target the ad activity.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(11, req.requestCode)
        assertEquals(FullScreenAdActivity::class.java.name, req.intent.component!!.className)
        // The default of !flag makes a missing extra fail the check instead of matching by chance.
        assertEquals(flag, req.intent.getBooleanExtra(Intent.EXTRA_TEXT, !flag))
        val ad = Robolectric.buildActivity(FullScreenAdActivity::class.java, req.intent).setup().get()
        // By the end of this short idle the ad activity must have finished on its own, as it does
        // on every path through finishWithResult.
        idle(100)
        assertTrue(ad.isFinishing)
        // Passes the ad's result code and intent to MainActivity as the system would once the ad
        // finishes.
        shadowOf(a).receiveResult(req.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
    }

    private fun seekTo(percent: Int) {
        // Progress is a percentage of the track: 50 of 754000 ms is 377000 ms. onStopTrackingTouch
        // is called directly, as a finished drag would call it.
        bar.progress = percent
        a.onStopTrackingTouch(bar)
        idle(20)
    }

    // In 100 ms slices, so the app's 100 ms progress task runs between frames.
    private fun runToEnd() {
        // 99 percent of 754000 ms is 746460 ms, which leaves 7540 ms to play.
        seekTo(99)
        // 80 slices give 8000 ms, more than the 7540 ms left, so completion is reached within the
        // loop.
        repeat(80) { idle(100) }
    }

    private fun showsMessage(msg: Int, action: () -> Unit) {
        // Counting shown dialogs before and after means an older message cannot satisfy the check;
        // exactly one new dialog must appear.
        val n = ShadowDialog.getShownDialogs().size
        action()
        assertEquals(n + 1, ShadowDialog.getShownDialogs().size)
        assertEquals(s(msg), message())
    }

    @Test
    fun tabsAndPagerSelectEachOtherAndBannerHidesInOnPause() {
        launch()
        val tabs = a.findViewById<TabLayout>(R.id.tabLayoutHome)!!
        val pager = a.findViewById<ViewPager>(R.id.viewpagerHome)!!
        // Selecting tab 1 must move the pager; 500 ms lets the page change settle.
        tabs.getTabAt(1)!!.select()
        idle(500)
        assertEquals(1, pager.currentItem)
        // Setting the pager directly must select the matching tab with no idle, so that link works
        // synchronously.
        pager.currentItem = 0
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(View.VISIBLE, v(R.id.adView).visibility)
        // Online, the banner is visible until onPause hides it, with no idle needed.
        c.pause()
        assertEquals(View.GONE, v(R.id.adView).visibility)
    }

    @Test
    fun bannerHiddenOfflineComesBackWhenTheProviderReportsInternet() {
        // Offline at launch, so the banner starts hidden.
        launch(false)
        assertEquals(View.GONE, v(R.id.adView).visibility)
        // This changes only what activeNetworkInfo reports; the banner waits for the provider's
        // callback, which is fired by hand below.
        AppHost.setOnline(true)
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Without INTERNET, the first report is a ConnectedState with hasInternet false and must
        // keep the banner hidden.
        shadowOf(caps).removeCapability(NET_CAPABILITY_INTERNET)
        fun report() {
            // Calls every registered callback as the system would on a capability change; idle(20)
            // runs the main-looper post that dispatchChange made.
            cm.networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps) }
            idle(20)
        }
        report()
        assertEquals(View.GONE, v(R.id.adView).visibility)
        shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET)
        report()
        assertEquals(View.VISIBLE, v(R.id.adView).visibility)
        // No callback is left after stop, so the activity removed its last listener and the
        // provider unregistered.
        c.pause().stop()
        assertTrue(cm.networkCallbacks.isEmpty())
    }

    @Test
    fun playShowsTimesDragSeeksAndPauseGoesThroughTheAdToThePlayDialog() {
        launch()
        // 754000 ms is shown as 00:12:34 before anything plays.
        assertEquals("00:12:34", text(R.id.endPos))
        tap(R.id.btn_play)
        assertTrue(mp.isPlaying)
        // 75400 ms is 10 percent of 754000 ms; the counter shows the 75 whole seconds as 00:01:15.
        idle(75_400)
        assertEquals(10, bar.progress)
        assertEquals("00:01:15", text(R.id.currentPos))
        seekTo(50)
        // Seeking to 50 percent lands at 377 s, which is 6 min 17 s, shown as 00:06:17.
        assertEquals(377, mp.currentPosition / 1000)
        assertEquals("00:06:17", text(R.id.currentPos))
        // The second tap on the same button pauses.
        tap(R.id.btn_play)
        assertFalse(mp.isPlaying)
        Thread.sleep(300) // the position thread ends within one 100 ms round
        // A live thread whose class is nested in MainActivity would mean the position updater
        // outlived the pause.
        assertFalse(Thread.getAllStackTraces().keys.any { it.javaClass.enclosingClass == MainActivity::class.java })
        // Pausing while online detours through the ad with flag false, and its result opens the
        // play dialog.
        adResult(false)
        val play = latestDialog()
        // imgPlay closes the play dialog and resumes playback.
        click(play, R.id.imgPlay)
        assertFalse(play.isShowing)
        assertTrue(mp.isPlaying)
    }

    @Test
    fun trackEndResetsThePlayerAndTheAdResultOpensTheCompleteDialog() {
        launch()
        tap(R.id.btn_play)
        // The end of the track must reset the position to 0, the counter to 00:00:00 and the
        // button to the play drawable.
        runToEnd()
        assertFalse(mp.isPlaying)
        assertEquals(0, mp.currentPosition)
        assertEquals("00:00:00", text(R.id.currentPos))
        assertEquals(R.drawable.play, shadowOf(v(R.id.btn_play).background).createdFromResId)
        val shown = ShadowDialog.getShownDialogs().size
        // A cancelled result from the ad activity must open nothing; only RESULT_OK leads to a
        // dialog.
        shadowOf(a).receiveResult(Intent(a, FullScreenAdActivity::class.java), Activity.RESULT_CANCELED, null)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // The end of the track uses flag true, and that result opens the completion dialog, which
        // has txtReplay.
        adResult(true)
        val done = latestDialog()
        assertNotNull(done.findViewById(R.id.txtReplay))
        // Replay closes the dialog and plays again.
        click(done, R.id.txtReplay)
        assertFalse(done.isShowing)
        assertTrue(mp.isPlaying)
    }

    @Test
    fun offlinePauseAndTrackEndOpenTheirDialogsWithoutAds() {
        // Offline, pause and the end of the track skip the ad and open their dialogs directly.
        launch(false)
        tap(R.id.btn_play)
        tap(R.id.btn_play)
        click(latestDialog(), R.id.imgPlay)
        assertTrue(mp.isPlaying)
        runToEnd()
        // Null shows that neither the pause nor the end of the track started the ad activity.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        assertNotNull(latestDialog().findViewById(R.id.txtReplay))
    }

    @Test
    fun minimizeAndLeavingWhilePlayingRunTheNotificationService() {
        launch()
        val sa = shadowOf(app)
        // A pause and resume may start and stop the service; the recorded stops are drained so
        // later checks see only new ones.
        c.pause().resume()
        while (sa.nextStoppedService != null) Unit
        // Minimize while nothing plays starts no service but still goes to the home screen.
        tap(R.id.btn_minimize)
        assertNull(sa.nextStartedService)
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME))
        tap(R.id.btn_play)
        // While playing, minimize starts the notification service and goes home as well.
        tap(R.id.btn_minimize)
        val svc = sa.nextStartedService
        assertEquals(MyNotificationService::class.java.name, svc.component!!.className)
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME))
        // The latest wake lock is the one taken for playback; it is released on pause and taken
        // again on resume.
        val lock = ShadowPowerManager.getLatestWakeLock()
        // Leaving while playing starts the service again and releases the wake lock.
        c.pause()
        assertEquals(svc.component, sa.nextStartedService.component)
        assertFalse(lock.isHeld)
        // Coming back stops the service.
        c.resume()
        assertEquals(svc.component, sa.nextStoppedService.component)
        assertTrue(lock.isHeld)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The service is built from the recorded intent and started once, which posts its
        // notification.
        val service = Robolectric.buildService(MyNotificationService::class.java, svc).create().startCommand(0, 1)
        assertEquals(s(R.string.notification_playing),
            nm.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
        // Destroying the service cancels its notification, leaving none.
        service.destroy()
        assertEquals(0, nm.size())
    }

    @Test
    fun backPausesIntoTheExitDialogCancelResumesAndExitStopsEverything() {
        launch()
        // Back with nothing playing, then Cancel, leaves the player stopped.
        click(exitDialog(), R.id.txtCancel)
        assertFalse(mp.isPlaying)
        tap(R.id.btn_play)
        // Back while playing pauses, and Cancel resumes.
        val exit = exitDialog()
        assertFalse(mp.isPlaying)
        click(exit, R.id.txtCancel)
        assertFalse(exit.isShowing)
        assertTrue(mp.isPlaying)
        // Stops recorded so far are drained, so the next stop read is the one caused by Exit.
        while (shadowOf(app).nextStoppedService != null) Unit
        // Exit stops the player, finishes the activity, stops the service and kills the process.
        click(exitDialog(), R.id.txtExit)
        assertEquals(State.STOPPED, shadowOf(mp).state)
        assertTrue(a.isFinishing)
        assertEquals(MyNotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun downloadWallpapersSavesTenImagesAfterTheReward() {
        launch()
        // With both storage permissions granted, the request step is skipped.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // Streams are registered under the URIs ending in 1 to 10, which the inserts are expected
        // to return in order, so the written bytes can be checked.
        val outs = (1..10).map {
            ByteArrayOutputStream().also { o ->
                resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$it"), o)
            }
        }
        // The wallpaper download starts from the exit dialog and asks for confirmation first.
        click(exitDialog(), R.id.txtDownloadWallpaper)
        val confirm = latestDialog()
        assertEquals(s(R.string.msg_download_confirmation, s(R.string.download_wallpaper)),
            confirm.findViewById<TextView>(R.id.txtTitleMessage)!!.text.toString())
        // Yes must run the whole save and then show exactly one success message.
        showsMessage(R.string.msg_wallpaper_download_success) { click(confirm, R.id.btnYes) }
        val inserts = resolver.insertStatements
        // Ten inserts, named img_01.jpg to img_10.jpg in order.
        assertEquals((1..10).map { "img_%02d.jpg".format(it) },
            inserts.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        inserts.forEach {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.uri)
            // Each image goes to the images collection under Pictures/ followed by the app name.
            assertEquals("Pictures/" + s(R.string.app_name), it.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        }
        // Each stream received bytes, so every image was written as well as inserted.
        assertTrue(outs.all { it.size() > 0 })
    }

    @Test
    fun deniedStoragePermissionExplainsPerActionAndRetryAsksAgain() {
        launch()
        val exit = exitDialog()
        // Both storage actions share the permission request, and each must show its own denial
        // message.
        for ((id, msg) in listOf(R.id.txtDownloadWallpaper to R.string.error_msg_storage_permission_download_wallpaper,
                R.id.txtDownloadMp3File to R.string.error_msg_storage_permission_download_mp3)) {
            click(exit, id)
            val req = shadowOf(a).lastRequestedPermission
            showsMessage(msg) {
                // Denies both requested permissions, hence the IntArray of two.
                a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                    IntArray(2) { PackageManager.PERMISSION_DENIED })
            }
            // button1 is the dialog's positive button; pressing it must request again, which gives
            // a new request object.
            click(latestDialog(), android.R.id.button1)
            assertNotSame(req, shadowOf(a).lastRequestedPermission)
        }
    }

    @Test
    fun downloadMp3SavesTheTrackUnderMusic() {
        launch()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val out = ByteArrayOutputStream()
        // The single audio insert is expected to return the URI ending in 1.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/1"), out)
        click(exitDialog(), R.id.txtDownloadMp3File)
        val confirm = latestDialog()
        assertEquals(s(R.string.msg_download_confirmation, s(R.string.download_mp3_file)),
            confirm.findViewById<TextView>(R.id.txtTitleMessage)!!.text.toString())
        showsMessage(R.string.msg_mp3_download_success) { click(confirm, R.id.btnYes) }
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // The file is named after the app with .mp3 and stored under Music/ followed by the app
        // name.
        assertEquals(s(R.string.app_name) + ".mp3", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Music/" + s(R.string.app_name), insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The bytes written must equal the raw track resource exactly.
        assertArrayEquals(a.resources.openRawResource(R.raw.gayatri_chalisa).readBytes(), out.toByteArray())
    }

    @Test
    fun rateShareAndPrivacyPolicyOpenTheirPages() {
        launch()
        val exit = exitDialog()
        click(exit, R.id.txtRateUs)
        val rate = nextStarted()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate opens the market details page for this package.
        assertEquals("market://details?id=" + a.packageName, rate.dataString)
        click(exit, R.id.txtShare)
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share wraps a plain-text SEND in a chooser, and the text ends with the package name.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(a.packageName))
        click(exit, R.id.txtPrivacyPolicy)
        val policy = nextStarted()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The privacy policy opens the URL from the string resource.
        assertEquals(s(R.string.url_privacy_policy), policy.dataString)
    }

    @Test
    fun offlineTheExitDialogsOnlineActionsShowTheNoInternetMessage() {
        // The test starts online so the download choice reaches the confirm dialog, and goes
        // offline only afterwards.
        launch()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val exit = exitDialog()
        click(exit, R.id.txtDownloadMp3File)
        val confirm = latestDialog()
        AppHost.setOnline(false)
        // Offline, Yes shows the no-internet message and leaves the confirm dialog open.
        showsMessage(R.string.error_msg_no_internet_connection) { click(confirm, R.id.btnYes) }
        assertTrue(confirm.isShowing)
        // Rate, share and the wallpaper download each show the same message instead of acting.
        for (id in listOf(R.id.txtRateUs, R.id.txtShare, R.id.txtDownloadWallpaper))
            showsMessage(R.string.error_msg_no_internet_connection) { click(exit, id) }
        // Nothing was started and nothing was written.
        assertNull(nextStarted())
        assertTrue(resolver.insertStatements.isEmpty())
    }
}
