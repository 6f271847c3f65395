/*
 * Runs each video operation on a generated source video, a 2 s clip in the app's cache, and checks
 * the files it writes with duration, probe and firstFrame. finish() registers the progress,
 * completion and failure callbacks on a Processor and polls until one of the last two fires.
 * Outcome collects these results for the assertions. The last test holds ffmpeg's async queue with
 * a blocking job, so it can feed the statistics callback by hand and see which percentages a
 * queued job reports.
 */
package com.velrinex.trivial.video

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.Statistics
import com.arthenica.mobileffmpeg.StatisticsCallback
import com.calnobex.painted.AppTest
import com.velrinex.trivial.Processor
import com.velrinex.trivial.video.basic.VideoBasicProcess
import com.velrinex.trivial.video.clip.VideoClipProcess
import com.velrinex.trivial.video.filter.VideoFilterProcess
import org.bytedeco.ffmpeg.ffmpeg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.ffmpeg.FfmpegRunner
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class VideoProcessTest : AppTest() {
    /**
     * Made lazily on first use, so each test that needs it builds the source in that test's cache
     * directory.
     */
    private val src by lazy { makeVideo(File(app.cacheDir, "src.mp4")) }

    private fun out(name: String) = File(app.cacheDir, name)

    /**
     * Written by the processor's callbacks and read by the polling waitFor, hence the thread-safe
     * list and the volatile fields.
     */
    private class Outcome {
        val progress = CopyOnWriteArrayList<Int>()
        @Volatile var completed: String? = null
        @Volatile var failed: String? = null
    }

    /**
     * All three callbacks are set before waiting. The wait ends on success or failure, so a
     * failure stops the test early instead of timing out.
     */
    private fun Processor.finish(): Outcome {
        val outcome = Outcome()
        onProgress { outcome.progress += it }.onCompleted { outcome.completed = it }.onFailure { outcome.failed = it }
        waitFor(60) { outcome.completed != null || outcome.failed != null }
        return outcome
    }

    /**
     * The failure message doubles as the assertion message, so a failed run shows why.
     */
    private fun Processor.succeeds() = finish().also { assertNull(it.failed, it.failed) }

    /**
     * Returns the width and height as strings, in that order.
     */
    private fun size(file: File) = probe(file, "stream=width,height")

    @Test
    fun `reverse, changeResolution, crop, spin and deLogo write the re-made video`() {
        VideoBasicProcess.reverse(src.path, out("reverse.mp4").path).succeeds()
        assertEquals(2.0, duration(out("reverse.mp4")), 0.1)
        VideoBasicProcess.changeResolution(src.path, out("scale.mp4").path, 80, 60).succeeds()
        assertEquals(listOf("80", "60"), size(out("scale.mp4")))
        VideoBasicProcess.crop(src.path, out("crop.mp4").path, 10, 20, 64, 48).succeeds()
        assertEquals(listOf("64", "48"), size(out("crop.mp4")))
        // Cropping at x 10, y 20 moves source pixel (40, 40) to output pixel (30, 20). Their
        // colours must agree within 40 per channel.
        assertNear(firstFrame(src).rgb(10 + 30, 20 + 20), firstFrame(out("crop.mp4")).rgb(30, 20, width = 64), 40)
        VideoBasicProcess.spin(src.path, out("spin.mp4").path, 90f).succeeds()
        // The spun output is expected at 160 by 120.
        assertEquals(listOf("160", "120"), size(out("spin.mp4")))
        VideoBasicProcess.deLogo(src.path, out("delogo.mp4").path, 10, 10, 40, 30).succeeds()
        assertEquals(2.0, duration(out("delogo.mp4")), 0.1)
    }

    @Test
    fun `mask, speed, music and splice`() {
        val picture = out("red.png").also {
            // Runs the ffmpeg program directly to make a 20 by 20 solid red PNG to use as the mask
            // picture.
            ProcessBuilder(FfmpegRunner.program(ffmpeg::class.java), "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=20x20", "-frames:v", "1", it.path).start().waitFor(30, TimeUnit.SECONDS)
        }
        VideoBasicProcess.mask(src.path, out("mask.mp4").path, picture.path).succeeds()
        val centre = firstFrame(out("mask.mp4")).rgb(80, 60)
        // The centre pixel must come out red, with red above 200 and green and blue below 60.
        assertTrue(centre.toString(), centre[0] > 200 && centre[1] < 60 && centre[2] < 60)

        VideoBasicProcess.speed(src.path, out("speed.mp4").path, 2f).succeeds()
        // Twice the speed halves the 2 s source to about 1 s.
        assertEquals(1.0, duration(out("speed.mp4")), 0.25)

        val song = makeSong(out("song.mp3"))
        VideoBasicProcess.music(src.path, out("music.mp4").path, song.path).succeeds()
        // The added song must become the only audio stream, kept as mp3.
        assertEquals(listOf("mp3"), probe(out("music.mp4"), "stream=codec_name", "a"))

        // Splicing the 2 s source with itself gives about 4 s.
        VideoBasicProcess.splice(app.cacheDir.path, listOf(src.path, src.path), out("splice.mp4").path).succeeds()
        assertEquals(4.0, duration(out("splice.mp4")), 0.15)
    }

    @Test
    fun `formatVideo converts by the suffix and refuses an unknown one`() {
        // The suffix alone picks the codec, and every stream probed must carry that one codec. The
        // 3gp output's audio is checked separately below.
        mapOf("mkv" to "h264", "mpg" to "mpeg2video", "flv" to "flv1", "mts" to "h264", "3gp" to "h263").forEach { (suffix, codec) ->
            val dest = out("format.$suffix")
            VideoBasicProcess.formatVideo(src.path, dest.path).succeeds()
            assertEquals(suffix, listOf(codec), probe(dest, "stream=codec_name").distinct())
        }
        assertEquals(listOf("amr_nb"), probe(out("format.3gp"), "stream=codec_name", "a"))
        // An mp4 target is not among the known suffixes. The call throws at once instead of
        // reporting through onFailure.
        val refused = assertThrows(Throwable::class.java) { VideoBasicProcess.formatVideo(src.path, out("format.mp4").path) }
        assertEquals("暂不支持 该格式", refused.message)
    }

    @Test
    fun `clipVideo trims and processVideo filters through Mp4Composer, with progress to 100`() {
        // Keeping 500 to 1500 ms leaves about 1 s. Progress must never go down and must end at
        // 100.
        val clip = VideoClipProcess.clipVideo(src.path, out("clip.mp4").path, 500, 1500).succeeds()
        assertEquals(1.0, duration(out("clip.mp4")), 0.15)
        assertEquals(clip.progress.sorted(), clip.progress)
        assertEquals(100, clip.progress.last())
        val filters = VideoFilterProcess(app)
        // A filter file and an empty filter name both have to run to 100 and keep the full 2 s.
        listOf("filters/ambers.acv", "").forEachIndexed { i, filter ->
            assertEquals(100, filters.processVideo(src.path, out("filter$i.mp4").path, filter).succeeds().progress.last())
            assertEquals(2.0, duration(out("filter$i.mp4")), 0.1)
        }
    }

    @Test
    fun `a missing file ends in onFailure`() {
        val missing = out("missing.mp4").path
        val dest = out("never.mp4").path
        // Twelve operations are each given a missing input. Each must end in onFailure with a
        // message, and the index in the assertion names the one that did not.
        listOf<() -> Processor>(
            { VideoBasicProcess.reverse(missing, dest) },
            { VideoBasicProcess.changeResolution(missing, dest, 80, 60) },
            { VideoBasicProcess.crop(missing, dest, 0, 0, 64, 48) },
            { VideoBasicProcess.spin(missing, dest, 90f) },
            { VideoBasicProcess.mask(missing, dest, missing) },
            { VideoBasicProcess.speed(missing, dest, 2f) },
            { VideoBasicProcess.music(missing, dest, missing) },
            { VideoBasicProcess.splice(app.cacheDir.path, listOf(missing), dest) },
            { VideoBasicProcess.deLogo(missing, dest, 0, 0, 10, 10) },
            { VideoBasicProcess.formatVideo(missing, out("never.mkv").path) },
            { VideoClipProcess.clipVideo(missing, dest, 0, 1000) },
            { VideoFilterProcess(app).processVideo(missing, dest, "filters/ambers.acv") }
        ).forEachIndexed { i, call -> assertNotNull("call $i", call().finish().failed) }
    }

    @Test
    fun `VideoBasicProcess reports processed time over duration in percent, within 1-100`() {
        val held = CountDownLatch(1)
        val gate = CountDownLatch(1)
        // The callback signals held and then blocks on gate, which keeps ffmpeg's async queue
        // busy.
        FFmpeg.executeAsync("-f lavfi -i nullsrc=d=0.1 -f null -") { _, _ -> held.countDown(); gate.await(30, TimeUnit.SECONDS) }
        assertTrue(held.await(30, TimeUnit.SECONDS)) // ffmpeg's queue waits behind it
        val progress = CopyOnWriteArrayList<Int>()
        val done = CountDownLatch(1)
        VideoBasicProcess.speed(src.path, out("speed.mp4").path, 2f).onProgress { progress += it }.onCompleted { done.countDown() }
        // The static statistics callback is read from its private field, so statistics can be fed
        // by hand while the speed job is still queued.
        val statistics = Config::class.java.getDeclaredField("statisticsCallback").apply { isAccessible = true }.get(null) as StatisticsCallback
        // Against 2000 ms, 500 gives 25 and 1500 gives 75. The values 0 and 2500, which would be 0
        // and 125, are not reported.
        listOf(0, 500, 1500, 2500).forEach { statistics.apply(Statistics(0, it)) } // ms of the 2 s video
        assertEquals(listOf(25, 75), progress)
        // Releasing the blocking job lets the speed job really run. Its own progress, read only
        // after the job completes, must also stay within 1 to 100.
        gate.countDown()
        waitFor { done.count == 0L }
        assertTrue(progress.toString(), progress.all { it in 1..100 })
    }
}
