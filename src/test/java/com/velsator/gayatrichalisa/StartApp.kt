/*
 * A single test that walks the app from its launcher activity through at most two started
 * activities and saves a PNG of each screen. Each round builds the activity from its intent, then
 * idles so the first frame and a later layout pass run. It draws the decor view into a bitmap and
 * idles six more seconds. Then it follows the first activity the current one started, and stops
 * when none was started.
 */
package com.velsator.gayatrichalisa

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The start command (`mvn test -Dtest=StartApp`): does the host's part only. It launches the
 * manifest's launcher activity as the launcher intent would, stands in for the device's audio
 * decoder, lets time pass, follows the activities started and saves a screenshot of each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.registerAudio()
        ShadowChoreographer.setPaused(true) // frames follow the clock, as on a device
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // The cap of two rounds covers the launcher activity and the one it opens; any longer
        // chain is cut off.
        while (intent != null && step < 2) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            AppHost.idle(1000)
            AppHost.idle(20) // a layout requested during a long idle runs on the next frame
            screenshot(activity, "${++step}-${type.simpleName}")
            // Six seconds lets delayed work post its startActivity before the next intent is read.
            AppHost.idle(6000)
            // Consumes the first intent the activity started, or null, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // At w360dp-h640dp-xhdpi (2x) the bitmap is 720 by 1280 pixels. A zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        // mkdirs does nothing if the folder already exists. The path is relative to the test's
        // working directory.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored. use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Ran ${activity.javaClass.name}; screenshot ${file.path}")
    }
}
