package com.velrinex.trivial.video

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.ui.picker.PickerFragment
import com.velrinex.defray.tools.Quick
import org.bytedeco.ffmpeg.ffmpeg
import org.bytedeco.ffmpeg.ffprobe
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.ffmpeg.FfmpegRunner
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** waitFor with the main looper's clock running: the editor waits with delay() on the main thread. */
internal fun AppTest.settle(seconds: Long = 60, done: () -> Boolean) =
    waitFor(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** Taps the item at [position] once the list has laid it out. */
internal fun AppTest.tapItem(list: RecyclerView, position: Int) {
    // Scrolling first gives the row a holder. An off-screen position would never get one.
    list.scrollToPosition(position)
    settle { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** DCIM/Camera/a.mp4 (turned [rotation] degrees) picked in the picker opened with [action], by a user who bought VIP. */
internal fun AppTest.pickVideo(action: Int, seconds: Int = 2, rotation: Int = 0): Fragment {
    // DCIM is expected to hold only this video, so it is row 0 of the picker.
    makeVideo(File(dcim, "Camera/a.mp4"), seconds, rotation = rotation)
    // The default of true keeps this waiting until init stores false. buyVip then comes after
    // init's VIP check.
    waitFor { !Quick.decodeBoolean("vip_flag", true) } // Defray.init's VIP check has landed
    val main = launchMain()
    buyVip(main.current)
    main.navController.navigate(R.id.action_mainFragment_to_pickerFragment, bundleOf(PickerFragment.ACTION to action))
    idle()
    tapItem(main.current.requireView().findViewById(R.id.recycler_view), 0)
    return main.current
}

/** One finger from (x0, y0) to (x1, y1) on [view]. */
internal fun swipe(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
    val t = SystemClock.uptimeMillis()
    // All three events share one timestamp, and the move goes straight to the end point in one
    // step.
    listOf(Triple(MotionEvent.ACTION_DOWN, x0, y0), Triple(MotionEvent.ACTION_MOVE, x1, y1), Triple(MotionEvent.ACTION_UP, x1, y1))
        .forEach { (action, x, y) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)) }
}

private fun output(vararg command: String): ByteArray {
    val process = ProcessBuilder(*command).start()
    // Output is read before waitFor, because a process blocked on a full pipe would never exit.
    val bytes = process.inputStream.readBytes()
    // Thirty seconds is the limit for any single ffmpeg or ffprobe run.
    assertTrue(process.waitFor(30, TimeUnit.SECONDS))
    return bytes
}

/** ffprobe's values of [entries] (e.g. "format=duration") for the selected streams, one a line. */
internal fun probe(file: File, entries: String, streams: String = "v:0"): List<String> =
    String(output(FfmpegRunner.program(ffprobe::class.java), "-v", "error", "-select_streams", streams, "-show_entries", entries, "-of", "default=nw=1:nk=1", file.path))
        .trim().lines()

/**
 * The first line must parse as a number. An unreadable file or "N/A" throws here.
 */
internal fun duration(file: File) = probe(file, "format=duration")[0].toDouble()

/** The first frame of [file] as rgb24 bytes. */
internal fun firstFrame(file: File): ByteArray =
    output(FfmpegRunner.program(ffmpeg::class.java), "-v", "error", "-i", file.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")

/** Red, green and blue at (x, y) of an rgb24 frame [width] wide. */
internal fun ByteArray.rgb(x: Int, y: Int, width: Int = 160) = ((y * width + x) * 3).let { i -> List(3) { this[i + it].toInt() and 0xFF } }

/** An mp3 of a tone made with ffmpeg. */
internal fun makeSong(file: File, seconds: Int = 3): File {
    file.parentFile!!.mkdirs()
    // -y overwrites an existing file, so ffmpeg does not stop to ask.
    output(FfmpegRunner.program(ffmpeg::class.java), "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=$seconds:frequency=880", file.path)
    assertTrue(file.length() > 0)
    return file
}

internal fun assertNear(want: List<Int>, got: List<Int>, delta: Int) =
    assertTrue("$got, not $want", want.zip(got).all { (a, b) -> kotlin.math.abs(a - b) <= delta })
