/*
 * Covers the video page and the collection list. video() builds a VideoListInfo whose materials
 * are named after their URL's last segment. The player's current URI shows which episode is
 * playing. Collected videos are kept under COLLECT, read and written through Quick, and the tests
 * compare that stored list with what the pages show.
 */
package com.calnobex.painted.ui.video

import android.content.pm.ActivityInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.find
import com.calnobex.painted.service.entites.VideoListInfo
import com.calnobex.painted.tap
import com.calnobex.painted.text
import com.calnobex.painted.tools.Quick
import com.calnobex.painted.ui.main.MainFragment
import com.selvarex.pr.constants.COLLECT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoFragmentTest : AppTest() {

    /**
     * The id feeds the introduction, the name ("视频$id.mp4") and the picture name. The page title
     * is expected without the ".mp4", while the collect list shows the name in full.
     */
    private fun video(id: Int, vararg urls: String) = VideoListInfo(
        VideoListInfo.Data(0, "", 0, id, "介绍$id", 0, urls.map { VideoListInfo.Material(it.substringAfterLast('/'), it) }, "视频$id.mp4", "p$id.png", "", 0),
        "ok", 1
    )

    @Test
    fun videoPlaysSwitchesEpisodesTogglesFullscreenAndCollects() {
        val info = video(7, "file://${app.cacheDir}/one.mp4", "file://${app.cacheDir}/two.mp4")
        val main = launchMain()
        main.navController.navigate(R.id.videoFragment, bundleOf("video_list_info" to info))
        idle()
        val page = main.current as VideoFragment
        // This yields the text "null" when no item is set, so a missing item fails the URL
        // comparisons rather than throwing.
        val playing = { page.player.currentMediaItem?.playbackProperties?.uri.toString() }
        assertEquals("视频7", page.text(R.id.title_text_view))
        assertEquals(info.data.materials[0].url, playing())
        assertTrue(page.player.playWhenReady)

        val episodes = page.find(R.id.videos_recycler_view) as RecyclerView
        waitFor { episodes.childCount == 2 }
        // The second row switches playback straight away; no idle() is needed before the URL
        // check.
        episodes.getChildAt(1).performClick()
        assertEquals(info.data.materials[1].url, playing())

        page.tap(R.id.fullscreen_button)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        // Back in fullscreen only restores portrait and keeps the same page. The second back press
        // leaves for the main page.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertSame(page, main.current)

        page.tap(R.id.collect_checkbox)
        // Collecting stores exactly this one video under COLLECT, equal to the info that was
        // passed in.
        waitFor { Quick.decodeList<VideoListInfo>(COLLECT) == listOf(info) }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(main.current is MainFragment)
    }

    @Test
    fun collectedVideosAreListedAndCleared() {
        // Seeds two collected videos before the page opens, so the list reads them from storage.
        Quick.encode(COLLECT, listOf(video(1, "a"), video(2, "b")))
        val main = launchMain()
        main.navController.navigate(R.id.collectFragment)
        idle()
        val list = main.current.find(R.id.recycler_view) as RecyclerView
        waitFor { list.childCount == 2 }
        assertEquals("视频2.mp4", list.getChildAt(1).findViewById<TextView>(R.id.video_title).text.toString())
        main.current.tap(R.id.clear_fla)
        // Clearing empties the adapter at once, without waiting, and also the stored list.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(Quick.decodeList<VideoListInfo>(COLLECT).isEmpty())
    }
}
