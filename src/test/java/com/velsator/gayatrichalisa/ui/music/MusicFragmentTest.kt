/*
 * Runs MusicFragment inside the main activity that AppHost launches and checks its page. The
 * checks cover the bell, shankh, flower and Buttonforother effects with their animations and
 * sounds, the ten-image slideshow that advances only while MainActivity.isMusicRunning is set, and
 * the set-as dialog for wallpaper, ringtone and downloads. Tests move the Robolectric clock with
 * idle and read results through shadows: the resource a drawable or background came from,
 * SoundPool playbacks, requested permissions, started activities and the latest toast. The player
 * and the running flags are static members, so each test sets them itself.
 */
package com.velsator.gayatrichalisa.ui.music

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.RingtoneManager
import android.media.SoundPool
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.velsator.gayatrichalisa.AppHost
import com.velsator.gayatrichalisa.AppHost.click
import com.velsator.gayatrichalisa.AppHost.idle
import com.velsator.gayatrichalisa.AppHost.latestDialog
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MusicFragmentTest {
    /**
     * JUnit 4 makes a new instance for every test method, so each test starts with a freshly
     * launched main activity and its own MusicFragment.
     */
    private val main = AppHost.launchMain().get()
    private val frag = main.supportFragmentManager.fragments.first { it is MusicFragment }
    /**
     * This is a getter, so every read fetches MainActivity's current static player, and it throws
     * if none exists yet.
     */
    private val player get() = MainActivity.mediaPlayer!!
    /**
     * Looks up the 61 flower views fl0 to fl60 by name at runtime. A missing name gives id 0, and
     * v then throws on the null lookup.
     */
    private val fl = (0..60).map { main.resources.getIdentifier("fl$it", "id", main.packageName) }
    private fun v(id: Int) = frag.requireView().findViewById<View>(id)!!
    /**
     * Gives the resource id that Robolectric recorded as the source of the view's background, so
     * frames are compared by resource rather than by pixels.
     */
    private fun bg(id: Int) = shadowOf(v(id).background).createdFromResId
    private fun shown() = shadowOf((v(R.id.imgview) as ImageView).drawable).createdFromResId
    private fun vis(vararg ids: Int) = ids.map { v(it).visibility }
    private fun text(id: Int) = latestDialog().findViewById<TextView>(id)!!.text.toString()
    /**
     * Tapping the shown image opens the set-as dialog, and row is the id of the option then
     * clicked in that dialog.
     */
    private fun setAs(row: Int) { v(R.id.imgview).performClick(); click(latestDialog(), row) }
    private fun storage() = shadowOf(main.application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    /**
     * Reads a private field by reflection. getDeclaredField finds only fields declared on the
     * object's own class, not inherited ones.
     */
    private fun field(o: Any, n: String) = o.javaClass.getDeclaredField(n).apply { isAccessible = true }.get(o)
    /**
     * Puts the app into the playing state by hand: it starts the player and sets both static
     * flags.
     */
    private fun play() { player.start(); MainActivity.isPlaying = true; MainActivity.isMusicRunning = true }
    private val flames = setOf(R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6)
    /**
     * Samples a translation at ms after a start at 0. Initialising with zero sizes resolves any
     * size-relative value against zero, startTime 0 makes ms the elapsed time, and MTRANS_X and
     * MTRANS_Y hold the offset in pixels.
     */
    private fun translationAt(a: Animation, ms: Long): List<Float> {
        val t = Transformation()
        a.initialize(0, 0, 0, 0)
        a.startTime = 0
        a.getTransformation(ms, t)
        val m = FloatArray(9).also { t.matrix.getValues(it) }
        return listOf(m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y])
    }

    @Test
    fun pujaPlays() {
        // The icons are checked after 2 s of clock, so any delayed reveal has to finish within
        // that time.
        idle(2000)
        assertEquals(List(4) { VISIBLE }, vis(R.id.bellicon, R.id.bellicon1, R.id.shankhicon, R.id.flowericon))
        MainActivity.isMusicRunning = true
        // With music running, 10 s of clock advance the slideshow one step, from img_01 to img_02.
        idle(10000)
        assertEquals(R.drawable.img_02, shown())
        for (b in listOf(R.id.bellicon, R.id.bellicon1)) { v(b).performClick(); assertTrue(v(b).animation is RotateAnimation) }
        // soundPool is private to the fragment's private soundManager. Two bell taps must leave
        // two playbacks of R.raw.bell on its shadow.
        val pool = field(field(frag, "soundManager")!!, "soundPool") as SoundPool
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.bell).size)
        v(R.id.shankhicon).performClick()
        assertTrue(v(R.id.shankhicon).animation is ScaleAnimation && MusicFragment.mediaPlayerforshankh!!.isPlaying)
        v(R.id.flowericon).performClick()
        // One flower tap gives all 61 flower views the flower1 background, and the last of them is
        // moving by translation.
        assertTrue(fl.all { bg(it) == R.drawable.flower1 } && v(fl[60]).animation is TranslateAnimation)
        v(R.id.Buttonforother).performClick()
        assertEquals(listOf(VISIBLE, VISIBLE, GONE), vis(R.id.MyFlam, R.id.MyImg, R.id.Buttonforflame))
        assertTrue(v(R.id.MyImg).animation is MusicFragment.OrbitAnimation)
        // quarter and half turns of the 150 px orbit, which starts below the centre
        assertEquals(listOf(-150f, 0f), translationAt(v(R.id.MyImg).animation, 1490).map { Math.round(it).toFloat() })
        // A quarter turn at about 1.5 s means a full orbit takes about 6 s. Rounding absorbs the
        // 10 ms by which each sample falls short of an exact turn.
        assertEquals(listOf(0f, -150f), translationAt(v(R.id.MyImg).animation, 2990).map { Math.round(it).toFloat() })
        // Six samples 100 ms apart must between them show every frame from f1 to f6. Collecting
        // them into a set ignores the order in which the frames appear.
        assertEquals(flames, (1..6).map { idle(100); bg(R.id.flame) }.toSet())
    }

    @Test
    fun lampSitsAtTheImagesBottomCentreAndFlowersLandOnAParabolaOnLargeImages() {
        idle(20) // the lamp's placement after layout waits for the next frame
        val image = v(R.id.image)
        val lamp = v(R.id.lamp)
        // For example, an image 1080 px wide and a lamp 200 px wide require lamp.left to be 440,
        // with the lamp's bottom edge level with the image's height.
        assertEquals(listOf((image.width - lamp.width) / 2, image.height), listOf(lamp.left, lamp.bottom))
        // Laying the image out at 1300 by 2200 px makes it large before the flowers fall. After
        // 3.5 s, the first and last flowers must each be within 1 px of zero vertical offset.
        image.layout(0, 0, 1300, 2200)
        v(R.id.flowericon).performClick()
        assertEquals(0f, translationAt(v(fl[0]).animation, 3500)[1], 1f)
        assertEquals(0f, translationAt(v(fl[60]).animation, 3500)[1], 1f)
    }

    @Test
    fun aRecreatedViewRunsOnlyItsOwnLoops() {
        // Detaching and then attaching destroys the fragment's view and builds a new one. Loops
        // started for the first view must not keep driving the second.
        main.supportFragmentManager.beginTransaction().detach(frag).commitNow()
        main.supportFragmentManager.beginTransaction().attach(frag).commitNow()
        MainActivity.isMusicRunning = true
        idle(10_000)
        assertEquals(R.drawable.img_02, shown())
        assertEquals(flames, (1..6).map { idle(100); bg(R.id.flame) }.toSet())
        // No assertion follows this detach, so the test passes as long as the next 10 s of clock
        // run without an exception.
        main.supportFragmentManager.beginTransaction().detach(frag).commitNow()
        idle(10_000) // a loop left on the destroyed view would read its cleared binding
    }

    @Test
    fun slideshowHoldsWhilePausedAndWrapsSecondTapsStop() {
        // Without the music flag, 10 s of clock leave the slideshow on its first image.
        idle(10000)
        assertEquals(R.drawable.img_01, shown())
        MainActivity.isMusicRunning = true
        // Nine 10 s steps reach img_10, and one more wraps back to img_01, so the show cycles
        // through ten images.
        repeat(9) { idle(10000) }
        assertEquals(R.drawable.img_10, shown())
        idle(10000)
        assertEquals(R.drawable.img_01, shown())
        // Tapping each of the three buttons twice turns its effect on and then off again.
        for (id in listOf(R.id.shankhicon, R.id.flowericon, R.id.Buttonforother)) repeat(2) { v(id).performClick() }
        assertFalse(MusicFragment.mediaPlayerforshankh!!.isPlaying)
        assertTrue(listOf(R.id.shankhicon, R.id.flowericon, fl[0], R.id.MyImg).all { v(it).animation == null })
        assertEquals(listOf(GONE, GONE, VISIBLE), vis(R.id.MyFlam, R.id.MyImg, R.id.Buttonforflame))
        // The next flower round gives fl30 flower2, whereas the first round in pujaPlays gave
        // every flower flower1.
        v(R.id.flowericon).performClick()
        assertEquals(R.drawable.flower2, bg(fl[30]))
    }

    @Test
    fun imageTapPausesAndOffersSetAs() {
        // The track is running when the dialog opens, which is what lets Cancel restore both the
        // player and the flag.
        play()
        v(R.id.imgview).performClick()
        assertFalse(player.isPlaying || MainActivity.isMusicRunning)
        click(latestDialog(), R.id.txtCancel)
        assertTrue(player.isPlaying && MainActivity.isMusicRunning)
    }

    @Test
    fun setAsCancelResumesOnlyAChosenTrackDownloadsGoToMain() {
        // Without play() nothing is running, so Cancel here must leave the player stopped and the
        // flag false.
        setAs(R.id.txtCancel)
        assertFalse(player.isPlaying || MainActivity.isMusicRunning)
        storage()
        setAs(R.id.txtDownloadWallpaper)
        assertEquals("Download wallpapers now?", text(R.id.txtTitleMessage))
        setAs(R.id.txtDownloadMp3File)
        assertEquals("Download mp3 now?", text(R.id.txtTitleMessage))
    }

    @Test
    fun setAsRingtone() {
        storage()
        ShadowContentResolver.registerProviderInternal("media", null) // FakeMediaProvider refuses deletes that match nothing
        setAs(R.id.txtSetAsRingtone)
        assertEquals(main.getString(R.string.msg_set_ringtone_confirmation), text(R.id.txtTitleMessage))
        click(latestDialog(), R.id.btnYes)
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE))
        assertEquals("Ringtone is Changed Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ringtoneAsksForStorageThenWriteSettings() {
        // Without storage permission, the ringtone option requests it. The result is fed back as
        // two denials, since -1 is PackageManager.PERMISSION_DENIED.
        setAs(R.id.txtSetAsRingtone)
        val req = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(-1, -1))
        assertEquals(main.getString(R.string.error_msg_storage_permission_set_ringtone), text(android.R.id.message))
        storage()
        // Storage is now granted but the WRITE_SETTINGS app-op is errored, so pressing the
        // dialog's positive button must open the system write-settings screen for this package.
        shadowOf(main.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.packageName, AppOpsManager.MODE_ERRORED)
        click(latestDialog(), android.R.id.button1)
        val i = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(listOf(Settings.ACTION_MANAGE_WRITE_SETTINGS, "package:${main.packageName}"), listOf(i.action, i.dataString))
        // A result code of 0, which is RESULT_CANCELED, while the app-op stays errored must end in
        // the not-granted toast.
        shadowOf(main).receiveResult(i, 0, null)
        assertEquals("Write settings permission is not granted!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setAsWallpaperScalesTheShownImageOnlineOnly() {
        MainActivity.isMusicRunning = true
        // Ten seconds of music move the slideshow to img_02, so the wallpaper must come from the
        // image being shown rather than the first one.
        idle(10000)
        setAs(R.id.txtSetAsWallPaper)
        assertEquals(main.getString(R.string.msg_set_wallpaper_confirmation), text(R.id.txtTitleMessage))
        click(latestDialog(), R.id.btnYes)
        // The wallpaper bitmap is scaled to the display's full width and height, and its top-left
        // pixel must still match that of img_02.
        val bmp = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        val dm = main.resources.displayMetrics
        assertEquals(listOf(dm.widthPixels, dm.heightPixels), listOf(bmp.width, bmp.height))
        assertEquals(BitmapFactory.decodeResource(main.resources, R.drawable.img_02).getPixel(0, 0), bmp.getPixel(0, 0))
        assertEquals("Wallpaper Changed Successfully", ShadowToast.getTextOfLatestToast())
        // Once offline, the wallpaper option must bring up a dialog carrying the no-internet
        // message.
        AppHost.setOnline(false)
        setAs(R.id.txtSetAsWallPaper)
        assertEquals(main.getString(R.string.error_msg_no_internet_connection), text(android.R.id.message))
    }
}
