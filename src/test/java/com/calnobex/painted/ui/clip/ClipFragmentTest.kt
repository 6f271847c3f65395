/*
 * Checks the video clip page opened from the picker. It plays the picked DCIM video and refuses to
 * save while the clip bar still covers the whole video. After both handles are dragged a quarter
 * of the frame strip inwards, it saves a trimmed copy of about two seconds into DCIM. A second
 * test registers a do-nothing H.264 decoder so the player learns the video's format, then checks
 * that the texture view takes the upright shape of a frame rotated by 270 degrees.
 */
package com.calnobex.painted.ui.clip

import android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.ui.picker.PickerFragment
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.velrinex.trivial.dialog.LoadDialog
import com.velrinex.trivial.video.clip.VideoClipContainerView
import com.velrinex.trivial.video.duration
import com.velrinex.trivial.video.pickVideo
import com.velrinex.trivial.video.settle
import com.velrinex.trivial.video.swipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast
import java.io.File

class ClipFragmentTest : AppTest() {

    @Test
    fun `plays the pick, refuses the whole range, trims the range of the clip bar into DCIM`() {
        val clip = pickVideo(PickerFragment.CLIP, seconds = 4) as ClipFragment
        val video = File(dcim, "Camera/a.mp4")
        assertEquals(Uri.fromFile(video), clip.player.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(clip.player.playWhenReady)
        val root = clip.requireView()
        val bar = root.findViewById<VideoClipContainerView>(R.id.clip_view)
        val frames = bar.findViewById<View>(R.id.recyclerView)
        // Waits until the bar knows the 4 s length and its frame strip is laid out, because the
        // drags below are measured in the strip's width.
        settle { bar.duration == 4000L && frames.isShown && frames.width > 0 }
        assertTrue(bar.findViewById<TextView>(R.id.currentDurationText).text.endsWith(":04"))

        // untouched, the bar holds the whole video: nothing to cut
        assertEquals(0L to 4000L, bar.obtainRange())
        val save = { root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0) }
        save()
        assertEquals("视频不需要剪切", ShadowToast.getTextOfLatestToast())
        idle()
        // The refused save opens no load dialog.
        assertNull(clip.childFragmentManager.findFragmentByTag("clip"))

        // each handle dragged a quarter of the strip inwards: 1 s .. 3 s
        val quarter = frames.width / 4f
        swipe(bar.findViewById(R.id.clipLeftBar), 8f, 8f, 8f + quarter, 8f)
        swipe(bar.findViewById(R.id.clipRightBar), 8f, 8f, 8f - quarter, 8f)
        val (start, end) = bar.obtainRange()
        assertEquals(1000.0, start.toDouble(), 20.0)
        assertEquals(3000.0, end.toDouble(), 20.0)
        // The shown length is end minus start: 3000 - 1000 ms, which is 2 s.
        assertTrue(bar.findViewById<TextView>(R.id.currentDurationText).text.endsWith(":02"))
        save()
        settle {
            val dialog = clip.childFragmentManager.findFragmentByTag("clip") as LoadDialog?
            dialog?.view?.findViewById<TextView>(R.id.messageText)?.text == "视频已保存至相册..."
        }
        // The trimmed file must be the one plain file directly in DCIM, since the source lies in
        // its Camera folder.
        val trimmed = dcim.listFiles()!!.single { it.isFile }
        assertTrue(trimmed.name.endsWith(".mp4"))
        // Cuts may land off the 2 s range by up to 0.25 s.
        assertEquals(2.0, duration(trimmed), 0.25)
    }

    @Test
    fun `the player view takes the shape of a video turned 270 degrees`() {
        // an H.264 decoder on the test device (it draws nothing), so the player reports the video's format
        val avc = CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel52 }))
            .setColorFormats(intArrayOf(COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc").setCapabilities(avc).build())
        // Input and output buffers are 65536 bytes each, and the callback does nothing with them.
        ShadowMediaCodec.addDecoder("avc", ShadowMediaCodec.CodecConfig(1 shl 16, 1 shl 16) { _, _ -> })
        MediaCodecUtil.clearDecoderInfoCache() // the player looks for decoders again, here and after this test
        val clip = pickVideo(PickerFragment.CLIP, rotation = 270) as ClipFragment
        val view = clip.requireView().findViewById<View>(R.id.texture_view)
        settle { clip.player.videoFormat != null && view.width < view.height }
        // A 160 x 120 frame turned 270 degrees shows 120 wide by 160 high, so the width is three
        // quarters of the height; for example, a 640 height gives a 480 width.
        assertEquals(view.height * 120 / 160, view.width) // the 160 x 120 frame stands upright
        MediaCodecUtil.clearDecoderInfoCache()
    }
}
