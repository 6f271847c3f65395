package com.calnobex.painted

import android.Manifest
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.velrinex.defray.Defray
import com.velrinex.defray.PayChannel
import com.velrinex.defray.tools.Quick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.bytedeco.ffmpeg.ffmpeg
import standin.ffmpeg.FfmpegRunner
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app as a user runs it: the backend stand-in on this machine (started before the first
 * application is created), storage permissions granted, MainActivity's NavController.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // one server a Robolectric sandbox (a class loader): the app of each test class talks to its own
            if (!::backend.isInitialized) backend = BackendServer.start(0)
            System.setProperty("painted.backend", backend.url())
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun usualPayParameters() = backend.setPayParameters(true, 0)

    /** The app's next launch: Defray.init stores the server's pay switch and free uses (set here) and VIP. */
    fun relaunch(paySwitch: Boolean = true, freeTimes: Int = 0) {
        waitFor { initDone() } // this launch's init has landed
        backend.setPayParameters(paySwitch, freeTimes)
        Quick.remove("vip_flag")
        Defray.init(app, "xiaomi", "20200908X")
        waitFor { initDone() }
    }

    @Before
    fun grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: background work (network, ffmpeg) goes on meanwhile. */
    fun waitFor(seconds: Long = 20, done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out", System.nanoTime() < end)
            Thread.sleep(20)
        }
    }

    fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment on top of MainActivity's navigation host. */
    val MainActivity.current: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    val dcim: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).also { it.mkdirs() }

    /** A small video made with ffmpeg (the program the ffmpeg stand-in runs), to be turned [rotation] degrees clockwise. */
    fun makeVideo(file: File, seconds: Int = 2, width: Int = 160, height: Int = 120, rotation: Int = 0): File {
        file.parentFile!!.mkdirs()
        val ffmpeg = ProcessBuilder( // ffmpeg's display rotation turns counter-clockwise
            FfmpegRunner.program(ffmpeg::class.java), "-v", "error", "-y", "-noautorotate", "-display_rotation", "${-rotation}", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=${width}x$height:rate=10",
            "-f", "lavfi", "-i", "sine=duration=$seconds", "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.path
        ).inheritIO().start()
        assertTrue(ffmpeg.waitFor(60, TimeUnit.SECONDS) && ffmpeg.exitValue() == 0)
        return file
    }

    /** Buys VIP the way a user does, with the billing stand-in answering paid for this call only. */
    fun buyVip(fragment: Fragment) {
        PayTask.answerPaid(true)
        try {
            assertTrue(runBlocking { Defray.pay(fragment, "VIP", 18f, PayChannel.ALIPAY) }.first)
        } finally {
            PayTask.answerPaid(false)
        }
    }
}
