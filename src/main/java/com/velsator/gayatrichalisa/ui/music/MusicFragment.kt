/*
 * Builds a devotional music screen: a background slideshow, bell, conch and flower icons, a
 * flickering lamp flame and an orbiting lamp, plus a chooser that offers the current image or the
 * bundled track as a wallpaper, a download or a ringtone. onCreateView inflates the binding, and
 * bindViews places the lamp once the image is laid out, loads sounds and animations, and starts
 * main-looper handlers for the slideshow, the delayed icon reveal and the flame frames.
 * onDestroyView cancels those handlers before it drops the binding. All taps go through one
 * onClick. Tapping the image pauses MainActivity's shared player and opens the chooser, whose pick
 * is kept in setAsAction and checked by checkPermissionAndSetAction. The two result launchers call
 * that method again after the user answers a permission prompt.
 */
package com.velsator.gayatrichalisa.ui.music

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.ObjectAnimator
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velsator.gayatrichalisa.App
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.databinding.DialogDownloadConfirmationBinding
import com.velsator.gayatrichalisa.databinding.DialogSetAsBinding
import com.velsator.gayatrichalisa.databinding.FragmentMusicBinding
import com.velsator.gayatrichalisa.ui.main.MainActivity
import com.velsator.gayatrichalisa.ui.main.MainActivity.Companion.isPlaying
import com.velsator.gayatrichalisa.ui.main.MainActivity.Companion.mediaPlayer
import com.velsator.gayatrichalisa.ui.main.MainActivity.Companion.isMusicRunning
import com.velsator.gayatrichalisa.utils.SoundManager
import com.velsator.gayatrichalisa.utils.Util
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * Acts as the click listener for every tappable view that bindViews wires, so onClick tells the
 * views apart by reference identity against the current binding.
 */
class MusicFragment : Fragment(), View.OnClickListener {

    /**
     * Non-null only from onCreateView to onDestroyView. The binding getter below throws with `!!`
     * outside that window, including inside any handler callback that runs after the view is gone.
     */
    private var _binding: FragmentMusicBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in the image's post block as 0.6 of the image width, halved. For example, a 1000 px wide
     * image gives 300.
     */
    private var radius = 0.0
    private var width = 0
    private var height = 0
    private var xl0 = 0
    private var yl0 = 0
    private var xl3 = 0
    private var yl3 = 0
    private var xl1 = 0
    private var yl1 = 0
    private var dxf = 0
    private var xl2 = 0
    private var yl2 = 0
    /**
     * Horizontal span and greatest drop depth, in pixels, of the flower parabola. onClick re-reads
     * them from the image size only when flowerDropCount is even.
     */
    private var xlast = 0
    private var ylast = 0

    private var animation_for_bellvisibilty: Animation? = null
    private var animation_for_bell_1_visibilty: Animation? = null
    var animation_for_flowervisibilty: Animation? = null
    /**
     * Raised once per flower slot on each flower tap. Its parity decides whether xlast and ylast
     * are recomputed.
     */
    private var flowerDropCount = 0
    var flowericonwidth = 0f
    var flowericonheight = 0f
    private var diyaOrbit: OrbitAnimation? = null
    private var flowerwidth = 0f
    /**
     * The ten slideshow drawables in order, indexed by cur. cur also picks the image that
     * setWallPaper uses.
     */
    var imagelist = ArrayList<Int>()
    var cur = 0
    /**
     * Cycles 0..5 and picks which flower drawable all 61 buttons show. It advances on each tap
     * that starts a drop.
     */
    private var flowerPicture: Int = 0
    /**
     * Chooser action code: 1 downloads the wallpaper, 2 downloads the mp3, 3 sets the ringtone and
     * 4 sets the wallpaper. The permission callbacks read it to resume the right action, and a
     * successful wallpaper or ringtone change resets it to 0.
     */
    var setAsAction = 0
    /**
     * Built in bindViews as an android.resource URI that points at the bundled raw track.
     */
    private var uri: Uri? = null
    private var path: String? = null
    var y0 = 0
    var x0 = 0
    private var flameheight = 0f
    /**
     * Kept apart from `handler` so the 100 ms flame loop can run on its own. onDestroyView clears
     * both.
     */
    private var flameHandler: Handler? = null
    private var flowerheight = 0f
    /**
     * True while the orbiting lamp is shown. Each tap on Buttonforother flips it.
     */
    private var divo_click = false
    private var paraflame : RelativeLayout.LayoutParams?= null
    private var flameFrames = intArrayOf(R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7)
    private var bellSoundId = 0
    var lampint = 0
    var dialogSetAs: Dialog? = null
    private var flamewidth = 0f
    /**
     * Index into flameFrames for the next flame tick.
     */
    private var flameFrame = 0
    private var para: RelativeLayout.LayoutParams? = null
    var fm: FragmentManager? = null
    var paraforflowericon : RelativeLayout.LayoutParams? = null
    var anim : ObjectAnimator? = null
    /**
     * Main-looper handler shared by the slideshow runnable and the one-shot icon reveal, so a
     * single removeCallbacksAndMessages call stops both.
     */
    var handler: Handler? = null
    var ylastforflowericon: Int = 0
    var handler2time:Int = 0
    var local1: Runnable? = null
    private var lampwidth = 0f
    /**
     * Holds the 61 flower buttons fl0..fl60 after createFlowerButton runs. Its indexes line up
     * with the `animation` array.
     */
    var FL = arrayOfNulls<Button>(61)
    /**
     * Toggle state for the flower icon: the first tap drops flowers and the next tap clears them.
     * shankh_click does the same for the conch sound.
     */
    private var flower_click = false
    private var shankh_click = false
    var counter = 0
    private var lampheight = 0f
    /**
     * Plays the bell clip by the id returned from load, so both bell icons can replay it on every
     * tap.
     */
    private var soundManager: SoundManager? = null
    /**
     * Registered in a property initializer, which runs during construction, before the fragment is
     * created, as the Activity Result API requires. It ignores the result code and only re-checks
     * canWriteSettings, then either repeats the whole action chain or shows a toast.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ result ->
        if (requireActivity().canWriteSettings) {
            checkPermissionAndSetAction()
        } else {
            Toast.makeText(context, "Write settings permission is not granted!", Toast.LENGTH_SHORT).show()
        }
    }
    var handler2 : Handler? = null
    var mNativeTemplateAd: NativeAd? = null
    var mparts:Int = 80
    /**
     * One animation per flower button, null until that flower has dropped once. The clear loops in
     * onClick use non-null entries to decide which buttons to clear.
     */
    private var animation = arrayOfNulls<Animation>(61)
    private var bell_animation: Animation? = null
    private var bell1_animation: Animation? = null
    private var flower_animation: Animation? = null
    private var shankh_animation: Animation? = null
    /**
     * songsNameList[0] is the file name used for the ringtone copy in externalCacheDir.
     * setRingTone fills songsList[0] with the raw resource id.
     */
    var songsNameList = arrayOf("gayatri_chalisa.mp3")
    var songsList = arrayOfNulls<Int>(1)
    /**
     * The result map is keyed by permission name. Both storage permissions must map to true, and a
     * missing key counts as not granted.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach { Log.d("MusicFragment", "${it.key} = ${it.value}") }
        if (permissions[READ_EXTERNAL_STORAGE] == true && permissions[WRITE_EXTERNAL_STORAGE] == true) {
            checkPermissionAndSetAction()
        } else {
            // Starts from the ringtone message, so any setAsAction other than 1 or 2 also gets
            // that text.
            var msg = getString(R.string.error_msg_storage_permission_set_ringtone)
            when (setAsAction) {
                1 -> msg = getString(R.string.error_msg_storage_permission_download_wallpaper)
                2 -> msg = getString(R.string.error_msg_storage_permission_download_mp3)
                3 -> msg = getString(R.string.error_msg_storage_permission_set_ringtone)
            }
            val dialogBuilder = AlertDialog.Builder(requireActivity())
            // The dialog cannot be dismissed by back because it is not cancelable. Retry calls
            // checkPermissionAndSetAction, which requests the permissions again if they are still
            // missing.
            dialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.alert_dialog_retry)) { dialog, _ ->
                checkPermissionAndSetAction()
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            val alert = dialogBuilder.create()
            alert.setTitle(getString(R.string.app_name))
            alert.show()
        }
    }
    var running = true
    var xx = IntArray(361)
    var yy = IntArray(361)
    var xxf = IntArray(361)
    var yyf = IntArray(361)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing attachToParent as false returns the root unattached, and the fragment framework
        // adds it to the container.
        _binding = FragmentMusicBinding.inflate(inflater, container, false)
        bindViews(binding.root)
        return binding.root
    }

    private fun bindViews(rootView: RelativeLayout) {
        // getDimension returns pixels for the current density, so every layout value below is in
        // px.
        flowerheight = resources.getDimension(R.dimen.flower_height)
        flowerwidth = resources.getDimension(R.dimen.flower_width)
        // Starts loading the native ad early so it may be ready by the time a confirmation dialog
        // opens. showSetAsConfirmation retries if it is still null.
        loadNativeTemplateAd()
        binding.Buttonforother.setBackgroundResource(R.drawable.divado_normal)
        //lamp
        lampheight = resources.getDimension(R.dimen.lamp_height)
        lampwidth = resources.getDimension(R.dimen.lamp_width)
        val lamph = lampheight.toInt()
        val lampw = lampwidth.toInt()

        //flame
        flameheight = resources.getDimension(R.dimen.flame_height)
        flamewidth = resources.getDimension(R.dimen.flame_width)
        val flamew = flamewidth.toInt()
        val flameh = flameheight.toInt()

        // The image has its size only after layout, so lamp and flame are placed then.
        binding.image.post {
            // The image width and height are only nonzero here, after layout. The lamp positions
            // below all derive from them.
            width = binding.image.width
            height = binding.image.height
            //Find radius
            radius = width * .6 / 2.0
            //lamp
            xl0 = ((width - lampwidth) / 2).toInt()
            // Offsets the lamp by radius to the left and right of xl0. With the numbers above, xl1
            // = 150 and xl3 = 750.
            xl1 = (xl0 - radius).toInt()
            xl2 = xl0
            xl3 = (xl0 + radius).toInt()
            // Lamp tops at three fifths and one quarter of the height. For example, height 1500
            // and lampheight 100 give yl0 = 800 and yl2 = 275.
            yl0 = (3 * height / 5 - lampheight).toInt()
            yl2 = (height / 4 - lampheight).toInt()
            // Reads yl1's previous value, which is 0 on the first layout of this instance. Then
            // yl1 = 275 / 2 = 137, and the next line lowers it to 37.
            yl1 = (yl1 + yl2) / 2
            yl1 = (yl1 - lampheight).toInt()
            yl3 = yl1
            para = RelativeLayout.LayoutParams(lampw, lamph)
            // A top margin of image height minus lamp height puts the lamp's bottom on the image's
            // bottom edge, for example 1500 − 100 = 1400.
            para!!.setMargins(xl0, (binding.image.getHeight() - lampheight).toInt(), 0, 0)
            binding.lamp.setLayoutParams(para)
            //flame
            dxf = (resources.getDimension(R.dimen.lamp_width) - resources.getDimension(R.dimen.flame_width)).toInt() / 2
            paraflame = RelativeLayout.LayoutParams(flamew, flameh)
            // Places the flame directly above the lamp, at the lamp's top margin minus the flame
            // height.
            paraflame!!.setMargins(xl0 + dxf, (binding.image.getHeight() - lampheight - flameheight).toInt(), 0, 0)
            binding.flame.setLayoutParams(paraflame)
        }
        shankh_animation = AnimationUtils.loadAnimation(activity, R.anim.shankh_flower_animation)
        // These players live in the companion object and outlive this view. Releasing before
        // reassigning frees the player made by any earlier bind.
        mediaPlayerforshankh?.release()
        mediaPlayerforshankh = MediaPlayer.create(activity, R.raw.sankha)
        bell_animation = AnimationUtils.loadAnimation(context, R.anim.bellanimation)
        mediaPlayerforbell?.release()
        mediaPlayerforbell = MediaPlayer.create(context, R.raw.bell)
        bell1_animation = AnimationUtils.loadAnimation(context, R.anim.bellanimation)
        mediaPlayerforbell1?.release()
        mediaPlayerforbell1 = MediaPlayer.create(context, R.raw.bell)
        cur = 0
        imagelist.add(R.drawable.img_01)
        imagelist.add(R.drawable.img_02)
        imagelist.add(R.drawable.img_03)
        imagelist.add(R.drawable.img_04)
        imagelist.add(R.drawable.img_05)
        imagelist.add(R.drawable.img_06)
        imagelist.add(R.drawable.img_07)
        imagelist.add(R.drawable.img_08)
        imagelist.add(R.drawable.img_09)
        imagelist.add(R.drawable.img_10)
        binding.imgview.setImageResource(imagelist[cur])
        // Uses the android.resource scheme with the package name and numeric raw id, so the URI
        // names the bundled track without copying it.
        path = "android.resource://" + requireActivity().packageName + "/" + R.raw.gayatri_chalisa.toString()
        uri = Uri.parse(path)
        fm = requireActivity().supportFragmentManager
        // Must run after _binding is set and before any flower tap, because onClick dereferences
        // FL entries with `!!`.
        createFlowerButton()

        // Switch to the next background image every 10 seconds while music is on
        handler = Handler(Looper.getMainLooper())
        // Re-posts itself every 10 s while it runs. The image only advances while isMusicRunning
        // is true, so a paused player freezes the slideshow on the current image.
        val runnable: Runnable = object : Runnable {
            override fun run() {
                if (isMusicRunning) {
                    cur = cur + 1
                    // Wraps after the last image. At cur 9, the step gives 10, which exceeds 9, so
                    // cur becomes 0.
                    if (cur > imagelist.size - 1) cur = 0
                    binding.imgview.setImageResource(imagelist[cur])
                }
                // Re-posts even while music is paused, so the loop keeps running until
                // onDestroyView removes it from `handler`.
                handler!!.postDelayed(this, 10000)
            }
        }
        handler!!.postDelayed(runnable, 10000)
        // Uses the application-wide context from App, which must already be set or the `!!`
        // throws.
        soundManager = SoundManager(App.appContext!!)
        bellSoundId = soundManager!!.load(R.raw.bell)


        binding.imgview.setOnClickListener(this)
        binding.bellicon.setOnClickListener(this)
        binding.bellicon1.setOnClickListener(this)
        binding.shankhicon.setOnClickListener(this)
        binding.flowericon.setOnClickListener(this)

        binding.Buttonforother.setOnClickListener(this)
        flower_animation =
            AnimationUtils.loadAnimation(activity, R.anim.shankh_flower_animation)

        // Must come after `handler` is created above, since handlerToShow4Item posts through it
        // with `!!`.
        handlerToShow4Item()
        handlerForFlame()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the slideshow, icon and flame loops, then drops the view references. Anything that
        // reads `binding` after this point throws.
        handler?.removeCallbacksAndMessages(null)
        flameHandler?.removeCallbacksAndMessages(null)
        _binding = null
    }

    /**
     * Only collects the 61 flower buttons from the binding. No listeners are set on them, and
     * onClick drives them through FL.
     */
    private fun createFlowerButton() {
        FL[0] = binding.fl0
        FL[1] = binding.fl1
        FL[2] = binding.fl2
        FL[3] = binding.fl3
        FL[4] = binding.fl4
        FL[5] = binding.fl5
        FL[6] = binding.fl6
        FL[7] = binding.fl7
        FL[8] = binding.fl8
        FL[9] = binding.fl9
        FL[10] = binding.fl10
        FL[11] = binding.fl11
        FL[12] = binding.fl12
        FL[13] = binding.fl13
        FL[14] = binding.fl14
        FL[15] = binding.fl15
        FL[16] = binding.fl16
        FL[17] = binding.fl17
        FL[18] = binding.fl18
        FL[19] = binding.fl19
        FL[20] = binding.fl20
        FL[21] = binding.fl21
        FL[22] = binding.fl22
        FL[23] = binding.fl23
        FL[24] = binding.fl24
        FL[25] = binding.fl25
        FL[26] = binding.fl26
        FL[27] = binding.fl27
        FL[28] = binding.fl28
        FL[29] = binding.fl29
        FL[30] = binding.fl30
        FL[31] = binding.fl31
        FL[32] = binding.fl32
        FL[33] = binding.fl33
        FL[34] = binding.fl34
        FL[35] = binding.fl35
        FL[36] = binding.fl36
        FL[37] = binding.fl37
        FL[38] = binding.fl38
        FL[39] = binding.fl39
        FL[40] = binding.fl40
        FL[41] = binding.fl41
        FL[42] = binding.fl42
        FL[43] = binding.fl43
        FL[44] = binding.fl44
        FL[45] = binding.fl45
        FL[46] = binding.fl46
        FL[47] = binding.fl47
        FL[48] = binding.fl48
        FL[49] = binding.fl49
        FL[50] = binding.fl50
        FL[51] = binding.fl51
        FL[52] = binding.fl52
        FL[53] = binding.fl53
        FL[54] = binding.fl54
        FL[55] = binding.fl55
        FL[56] = binding.fl56
        FL[57] = binding.fl57
        FL[58] = binding.fl58
        FL[59] = binding.fl59
        FL[60] = binding.fl60
    }

    /**
     * Posts through the slideshow's `handler`, so onDestroyView removes both together.
     */
    private fun handlerToShow4Item() {
        // Runs once, 2 s after binding. Each icon slides in from one icon width beyond its edge:
        // the first bell and the conch come from the left (negative offset), and the second bell
        // and the flower from the right. Each ends at its layout position in 500 ms.
        val r: Runnable = Runnable {
            animation_for_bellvisibilty = TranslateAnimation(
                -resources!!.getDimension(R.dimen.bell_icon_width), 0f, 0f, 0f
            )
            animation_for_bellvisibilty!!.duration = 500
            animation_for_bellvisibilty!!.interpolator = AccelerateDecelerateInterpolator()
            binding.bellicon.startAnimation(animation_for_bellvisibilty)
            animation_for_bellvisibilty!!.isFillEnabled = true
            animation_for_bellvisibilty!!.fillAfter = true
            animation_for_bell_1_visibilty = TranslateAnimation(
                resources!!.getDimension(R.dimen.bell_icon_width), 0f, 0f, 0f
            )
            animation_for_bell_1_visibilty!!.duration = 500
            animation_for_bell_1_visibilty!!.interpolator = AccelerateDecelerateInterpolator()
            binding.bellicon1.startAnimation(animation_for_bell_1_visibilty)
            animation_for_bell_1_visibilty!!.isFillEnabled = true
            animation_for_bell_1_visibilty!!.fillAfter = true
            val animationForShankhiconvisibity = TranslateAnimation(
                -resources!!.getDimension(R.dimen.shankh_icon_width), 0f, 0f, 0f
            )
            animationForShankhiconvisibity.duration = 500
            animationForShankhiconvisibity.interpolator = AccelerateDecelerateInterpolator()
            binding.shankhicon.startAnimation(animationForShankhiconvisibity)
            animationForShankhiconvisibity.isFillEnabled = true
            animationForShankhiconvisibity.fillAfter = true
            val animationForFlowericonvisibity =
                TranslateAnimation(resources!!.getDimension(R.dimen.flower_icon_width), 0f, 0f, 0f)
            animationForFlowericonvisibity.duration = 500
            animationForFlowericonvisibity.interpolator = AccelerateDecelerateInterpolator()
            binding.flowericon.startAnimation(animationForFlowericonvisibity)
            animationForFlowericonvisibity.isFillEnabled = true
            animationForFlowericonvisibity.fillAfter = true
            // Visibility is switched on in the same runnable, so each icon appears as its slide
            // begins rather than at its final spot.
            binding.bellicon.visibility = View.VISIBLE
            binding.bellicon1.visibility = View.VISIBLE
            binding.flowericon.visibility = View.VISIBLE
            binding.shankhicon.visibility = View.VISIBLE
        }
        handler!!.postDelayed(r, 2000)
    }


    private fun handlerForFlame() {
            flameHandler = Handler(Looper.getMainLooper())
            val r1: Runnable = object : Runnable {
                override fun run() {
                    // Re-posting first keeps a steady 100 ms cadence. The first tick comes 250 ms
                    // after binding.
                    flameHandler!!.postDelayed(this, 100)
                    // All three flame views take the same frame each tick, so the lamp flame, the
                    // flame button and the orbiting flame flicker in step.
                    binding.Buttonforflame.setBackgroundResource(flameFrames[flameFrame])
                    binding.flame.setBackgroundResource(flameFrames[flameFrame])
                    binding.MyFlam.setBackgroundResource(flameFrames[flameFrame])
                    // flameFrame steps 0..5, then back to 0, so each 100 ms tick shows the next
                    // of the first six flame frames on all three views.
                    if (flameFrame < 6) flameFrame = flameFrame + 1
                    if (flameFrame == 6) flameFrame = 0
                }
            }
            flameHandler!!.postDelayed(r1, 250)

    }

    override fun onClick(view: View?) {
        if (view === binding.imgview) {
            // Pausing also clears isMusicRunning, which stops the slideshow until music resumes.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
                isMusicRunning = false
            }
            // The chooser opens whether or not music was playing. Music resumes later based on
            // isPlaying, not on whether this tap paused it.
            showDialogSetAs()
        } else if (view === binding.bellicon) {
            // Each bell plays the animation loaded for the other bell. Both come from the same
            // anim resource and both play the same sound id.
            binding.bellicon.startAnimation(bell1_animation)
            soundManager!!.play(bellSoundId)
        }
        else if (view === binding.bellicon1) {
            binding.bellicon1.startAnimation(bell_animation)
            soundManager!!.play(bellSoundId)
        } else if (view === binding.shankhicon) {
            // Alternate taps start the swing and the conch sound, then stop the swing and pause
            // the player. A later start resumes from the paused position.
            if (!shankh_click) {
                binding.shankhicon.startAnimation(shankh_animation)
                mediaPlayerforshankh!!.start()
                shankh_click = true
            } else {
                shankh_click = false
                binding.shankhicon.clearAnimation()
                mediaPlayerforshankh?.pause()
            }
        } else if (view === binding.flowericon) {
            if (!flower_click) {
                binding.flowericon.startAnimation(flower_animation)
                flower_click = true
                // The do-while runs i from 1 to 61, so i − 1 covers FL[0]..FL[60] and every button
                // gets the same flower drawable.
                var i = 0
                do {
                    i++
                    when (flowerPicture) {
                        0 -> FL[i - 1]!!.setBackgroundResource(R.drawable.flower1)
                        1 -> FL[i - 1]!!.setBackgroundResource(R.drawable.flower2)
                        2 -> FL[i - 1]!!.setBackgroundResource(R.drawable.flower3)
                        3 -> FL[i - 1]!!.setBackgroundResource(R.drawable.flower4)
                        4 -> FL[i - 1]!!.setBackgroundResource(R.drawable.flower5)
                        5 -> FL[i - 1]!!.setBackgroundResource(R.drawable.flower6)
                    }
                } while (i <= 60)
                // Cycles the drawable per tap through flower1..flower6, then back to flower1.
                flowerPicture++
                if (flowerPicture == 6) flowerPicture = 0

                // Stops any flower still animating from an earlier tap before the new drops start.
                i = 0
                do {
                    i++
                    if (animation[i - 1] != null) {
                        FL[i - 1]!!.clearAnimation()
                    }
                } while (i <= 60)

                // flowerDropCount rises 61 times per tap, so its parity flips each tap. xlast/ylast
                // are thus re-read from the view sizes only on every other tap (flowerDropCount 0,
                // 122, 244, ...), and the taps in between reuse the previous values.
                if (flowerDropCount % 2 == 0) {
                    xlast = (binding.image.getWidth() - flowerwidth).toInt()
                    ylast = (binding.image.getHeight() - flowerheight - lampheight).toInt()
                }

                // Each flower falls along a parabola spanning the image width
                i = 0
                // Here i runs 0..60 with the increment at the end. Every i below 20 or above 40
                // drops, and so does every even i from 20 to 40. For an even i outside 20..40, the
                // second block restarts that flower with the same values.
                do {
                    flowerDropCount++
                    if (i < 20 || i > 40) {
                        // Spreads flowers evenly across the span. For example, xlast 900 and i 30
                        // give x = 450.
                        val x = xlast * i / 60
                        // The product is taken in Long, so large images do not overflow. xlast
                        // must be nonzero or the division throws.
                        val y = (-ylast.toLong() * (x - xlast / 2) * (x - xlast / 2) * 4 / (xlast * xlast) + ylast).toInt()
                        // The flower jumps to x and falls straight down to depth y. y is ylast·(1
                        // − 4(x − xlast/2)²/xlast²), which is 0 at both edges and ylast at the
                        // centre. For example, with xlast 900 and ylast 1200: i 0 gives y 0, i 15
                        // (x 225) gives 900, and i 30 gives 1200.
                        animation[i] = TranslateAnimation(Animation.ABSOLUTE, x.toFloat(),
                                Animation.ABSOLUTE, x.toFloat(), Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, y.toFloat())
                        // Each drop takes 3.5 s, and fillAfter keeps the flower at its landing
                        // point when the drop ends.
                        animation[i]!!.duration = 3500
                        FL[i]!!.startAnimation(animation[i])
                        animation[i]!!.fillAfter = true
                        FL[i]!!.visibility = View.GONE
                    }
                    if (i % 2 == 0) {
                        val x = xlast * i / 60
                        val y = (-ylast.toLong() * (x - xlast / 2) * (x - xlast / 2) * 4 / (xlast * xlast) + ylast).toInt()
                        animation[i] = TranslateAnimation(Animation.ABSOLUTE, x.toFloat(),
                                Animation.ABSOLUTE, x.toFloat(), Animation.ABSOLUTE, 0f,
                                Animation.ABSOLUTE, y.toFloat())
                        animation[i]!!.duration = 3500
                        FL[i]!!.startAnimation(animation[i])
                        animation[i]!!.fillAfter = true
                        FL[i]!!.visibility = View.GONE
                    }
                    i++
                } while (i <= 60)
            } else {
                // Clears each flower that has ever dropped, plus the icon's animation. The stored
                // animations stay non-null, so later clear loops touch those buttons again.
                flower_click = false
                var i = 0
                do {
                    i++
                    if (animation[i - 1] != null) {
                        FL[i - 1]!!.clearAnimation()
                    }
                } while (i <= 60)
                binding.flowericon.clearAnimation()
            }
        } else if (view === binding.Buttonforother) {
            if (!divo_click) {
                // The first tap swaps the button drawable, hides the static flame button and
                // starts the orbit. The else branch reverses all of this and hides both orbiting
                // views.
                binding.Buttonforother.setBackgroundResource(R.drawable.divado_click)
                binding.Buttonforflame.setVisibility(View.GONE)
                // One OrbitAnimation instance drives both MyFlam and MyImg. Its centre is taken
                // from MyImg, so both views get the same per-frame steps, with r = 150 px and one
                // turn every 6 s, repeating until the next tap clears it.
                diyaOrbit = OrbitAnimation(binding.MyImg, 150f)
                diyaOrbit!!.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                diyaOrbit!!.duration = 6000
                diyaOrbit!!.startOffset = -10
                diyaOrbit!!.fillAfter = true
                diyaOrbit!!.isFillEnabled = true
                diyaOrbit!!.repeatCount = Animation.INFINITE
                diyaOrbit!!.repeatMode = Animation.RESTART
                diyaOrbit!!.interpolator = LinearInterpolator()
                binding.MyFlam.animation = diyaOrbit
                binding.MyImg.animation = diyaOrbit
                binding.MyFlam.visibility = View.VISIBLE
                binding.MyImg.visibility = View.VISIBLE
                divo_click = true
            } else {
                binding.Buttonforother.setBackgroundResource(R.drawable.divado_normal)
                binding.Buttonforflame.setVisibility(View.VISIBLE)
                binding.MyFlam.clearAnimation()
                binding.MyImg.clearAnimation()
                binding.MyFlam.visibility = View.GONE
                binding.MyImg.visibility = View.GONE
                divo_click = false
            }
        }
    }

    /**
     * The chooser is not cancelable. It closes through Cancel, or when a wallpaper or ringtone
     * change succeeds and dismisses dialogSetAs. The download options pass dialogSetAs to
     * MainActivity. The local `binding` shadows the fragment's binding inside this method.
     */
    private fun showDialogSetAs() {
        dialogSetAs = Dialog(requireActivity())
        val binding = DialogSetAsBinding.inflate(layoutInflater)
        dialogSetAs?.setContentView(binding.root)
        dialogSetAs?.setCancelable(false)
        dialogSetAs?.show()
        dialogSetAs?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Options 1 to 3 go through the storage-permission check. Option 4 skips it and opens the
        // confirmation directly.
        binding.txtDownloadWallpaper.setOnClickListener {
            setAsAction = 1
            checkPermissionAndSetAction()
        }
        binding.txtDownloadMp3File.setOnClickListener {
            setAsAction = 2
            checkPermissionAndSetAction()
        }
        binding.txtSetAsRingtone.setOnClickListener {
            setAsAction = 3
            checkPermissionAndSetAction()
        }
        binding.txtSetAsWallPaper.setOnClickListener {
            setAsAction = 4
            showSetAsConfirmation(setAsAction)
        }
        // Cancel is the only button here that closes the chooser directly. It resumes music only
        // if isPlaying is true.
        binding.txtCancel.setOnClickListener {
            dialogSetAs?.dismiss()
            continueMusicIfPlaying()
        }
    }

    /**
     * isPlaying holds the user's play choice and isMusicRunning tracks actual playback. Resuming
     * sets the second one so the slideshow advances again.
     */
    private fun continueMusicIfPlaying() {
        if (isPlaying) {
            mediaPlayer?.start()
            isMusicRunning = true
        }
    }

    /**
     * Returns without a dialog when offline. If no ad is loaded, a load starts, but this dialog
     * shows an ad only if one is already present now, since loading finishes asynchronously.
     */
    fun showSetAsConfirmation(action: Int) {
        if (!Util.isNetConnected(requireActivity())) {
            Util.showDialogMessage(requireActivity(), getString(R.string.error_msg_no_internet_connection))
            return
        } else if (mNativeTemplateAd == null) {
            loadNativeTemplateAd()
        }
        val confirmationDialog = Dialog(requireActivity())
        val binding = DialogDownloadConfirmationBinding.inflate(layoutInflater)
        confirmationDialog.setContentView(binding.root)
        confirmationDialog.setCancelable(false)
        confirmationDialog.show()
        confirmationDialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        (activity as MainActivity?)!!.hideShowBannerAd(View.GONE)
        var txtTitle: String? = null
        // Any action other than 4 gets the ringtone title.
        if (action == 4) txtTitle = getString(R.string.msg_set_wallpaper_confirmation)
        if (txtTitle == null) txtTitle = getString(R.string.msg_set_ringtone_confirmation)
        binding.txtTitleMessage.text = txtTitle
        if (mNativeTemplateAd != null) {
            binding.adTemplate.visibility = View.VISIBLE
            binding.adTemplate.setNativeAd(mNativeTemplateAd)
        } else {
            binding.adTemplate.visibility = View.GONE
        }
        binding.btnNo.setOnClickListener {
            confirmationDialog.dismiss()
            (activity as MainActivity?)!!.hideShowBannerAd(View.VISIBLE)
        }
        // Only actions 4 and 3 do work and close the dialog. Within this class, only those two
        // values are passed in.
        binding.btnYes.setOnClickListener {
            when (action) {
                4 -> {
                    setWallPaper()
                    confirmationDialog.dismiss()
                }
                3 -> {
                    setRingTone()
                    confirmationDialog.dismiss()
                }
            }
            (activity as MainActivity?)!!.hideShowBannerAd(View.VISIBLE)
        }
    }

    /**
     * Scales the current slideshow image to the display's exact pixel size, so the aspect ratio
     * follows the screen. Only IOException is caught, and on failure the chooser stays open.
     */
    private fun setWallPaper() {
        try {
            val wallpaperManager = WallpaperManager.getInstance(requireActivity())
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels
            wallpaperManager.setBitmap(
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(App.appContext?.resources, imagelist[cur]),
                    width,
                    height,
                    true
                )
            )
            Toast.makeText(requireActivity(), "Wallpaper Changed Successfully", Toast.LENGTH_LONG).show()
            setAsAction = 0
            dialogSetAs?.dismiss()
            continueMusicIfPlaying()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the bundled track to externalCacheDir/gayatri_chalisa.mp3, registers that file in
     * MediaStore, and makes it the default ringtone. A failure shows a failure toast instead.
     */
    private fun setRingTone() {
        // Copies the raw track out so MediaStore can index a real file. It deletes any existing
        // row for that path, inserts a fresh one and makes the new URI the default ringtone.
        songsList[0] = R.raw.gayatri_chalisa
        try {
            val inputStream = App.appContext!!.resources.openRawResource(songsList[0]!!)
            // The buffer is sized by available() and filled by a single read call.
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            inputStream.close()
            // Overwrites the same cache file on every call, since the name is fixed.
            val outputStream = FileOutputStream(App.appContext?.externalCacheDir
                    .toString() + File.separator + songsNameList[0])
            outputStream.write(bytes)
            outputStream.close()
            val ringtoneFile = File(App.appContext?.externalCacheDir, songsNameList[0])
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, ringtoneFile.absolutePath)
            values.put(MediaStore.MediaColumns.SIZE, bytes.size)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
            values.put(MediaStore.Audio.Media.ARTIST, "MyTunes")
            // Takes the duration from the shared MainActivity player, that is, from whatever track
            // it has loaded.
            values.put(MediaStore.Audio.Media.DURATION, mediaPlayer?.duration)
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            values.put(MediaStore.Audio.Media.IS_ALARM, false)
            values.put(MediaStore.Audio.Media.IS_MUSIC, false)
            val uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.absolutePath)
            // Deleting rows that match the absolute path first means repeated sets replace the
            // entry rather than add another.
            requireActivity().contentResolver.delete(
                uri!!,
                MediaStore.MediaColumns.DATA + "=?",
                arrayOf(ringtoneFile.absolutePath)
            )
            val newUri = requireActivity().contentResolver.insert(uri, values)
            // Changing the default ringtone needs the write-settings permission, which
            // checkPermissionAndSetAction confirms before this dialog can appear.
            RingtoneManager.setActualDefaultRingtoneUri(
                requireActivity(),RingtoneManager.TYPE_RINGTONE,newUri)
            Toast.makeText(App.appContext, "Ringtone is Changed Successfully", Toast.LENGTH_LONG).show()
            setAsAction = 0
            dialogSetAs?.dismiss()
            continueMusicIfPlaying()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(App.appContext, "Ringtone could not be changed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Storage permission comes first. Actions 1 and 2 go to MainActivity's download confirmation
     * with the chooser dialog. Action 3 also needs write-settings access, or it opens the system
     * screen, whose return re-enters here through resultLauncher. Other values do nothing.
     */
    private fun checkPermissionAndSetAction() {
        if (checkPermission()) {
            when (setAsAction) {
                1, 2 -> (activity as MainActivity?)!!.showDownloadConfirmation(setAsAction, dialogSetAs)
                3 -> if (context?.canWriteSettings!!) {
                    showSetAsConfirmation(setAsAction)
                } else {
                    startManageWriteSettingsPermission()
                }
            }
        } else requestPermission()
    }

    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireActivity(), WRITE_EXTERNAL_STORAGE)
        val result1 = ContextCompat.checkSelfPermission(requireActivity(), READ_EXTERNAL_STORAGE)
        // Both read and write storage must be granted. One without the other counts as denied.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // Below API 23 nothing is launched, because permissions there are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMultiplePermissions.launch(
                arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * Opens the per-app write-settings screen, addressed by a package: URI. The outcome arrives in
     * resultLauncher. Below API 23 canWriteSettings is already true, so this is not reached from
     * checkPermissionAndSetAction.
     */
    fun startManageWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val uri = Uri.parse("package:" + requireActivity().packageName)
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri)
            resultLauncher.launch(intent)
        }
    }

    /**
     * The load is asynchronous. A loaded ad replaces mNativeTemplateAd, and a failed load leaves
     * its previous value.
     */
    private fun loadNativeTemplateAd() {
        val builder = AdLoader.Builder(
            requireActivity(), getString(R.string.native_ad_unit_id)
        )
        val adLoader = builder.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                }
            }
        ).forNativeAd { ad -> mNativeTemplateAd = ad }.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Always true below API 23. From API 23 on, Settings.System.canWrite decides.
     */
    val Context.canWriteSettings: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this)

    // Moves the view around a circle of radius r, one full turn per cycle
    class OrbitAnimation(private val view: View, private var r: Float) : Animation() {
        // The orbit centre is in parent coordinates, taken from the view passed to the constructor
        // rather than the view being animated.
        private var cx = 0f
        private var cy = 0f
        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            cx = (view.left + width / 2).toFloat()
            cy = (view.top + height / 2).toFloat()
        }

        // The matrix is replaced on every frame with the point's offset from the centre.
        protected override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // At time 0 no translation is set.
            if (interpolatedTime == 0f) return
            // Because cx and cy cancel in the translation, the offset is just (r·cos a, r·sin a),
            // with the angle starting at 90°. With r 150, time near 0 gives (0, 150), directly
            // below the centre. Time 0.25 gives 180° and (−150, 0). Screen y points down, so the
            // path runs bottom, left, top, right, which is clockwise on screen.
            val angle = Math.toRadians(((interpolatedTime * 360 + 90) % 360).toDouble()).toFloat()
            val x = (cx + r * Math.cos(angle.toDouble())).toFloat()
            val y = (cy + r * Math.sin(angle.toDouble())).toFloat()
            t.matrix.setTranslate(x - cx, y - cy)
        }

        // Reports that the animation can change bounds.
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    companion object {
        const val PR_SET_RINGTONE = 1
        private const val REQUEST_CODE_WRITE_SETTINGS_PERMISSION = 5
        /**
         * These live in the companion object, so they outlive any single fragment instance and are
         * released and replaced each time a view is bound.
         */
        var mediaPlayerforshankh: MediaPlayer? = null
        var mediaPlayerforbell: MediaPlayer? = null
        var mediaPlayerforbell1: MediaPlayer? = null
        @JvmStatic
        fun newInstance(): MusicFragment {
            return MusicFragment()
        }
    }


}
