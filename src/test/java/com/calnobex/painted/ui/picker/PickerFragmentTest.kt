/*
 * Tests the video picker and the VIP gate in front of it. openPicker clicks a main-page card and
 * waits for the list to reach the expected count. pick lays the list out and clicks the row for
 * one path. gate returns the dialog that must be showing when a pick is refused. Paying through
 * buyVip, a free use, or an ad with no fill decides whether a pick reaches clip or edit, or stays
 * on the picker behind a new dialog.
 */
package com.calnobex.painted.ui.picker

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.painted.AppTest
import com.calnobex.painted.MainActivity
import com.calnobex.painted.R
import com.calnobex.painted.recycler.RecyclerAdapter
import com.calnobex.painted.tools.runWithVip
import com.velrinex.defray.tools.Quick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class PickerFragmentTest : AppTest() {

    /** Defray.init's network calls (pay parameters, statistics, VIP) have all landed. */
    private fun awaitDefray() = waitFor { !Quick.decodeBoolean("vip_flag", true) }

    private val MainActivity.destination get() = navController.currentDestination!!.id

    /**
     * Waits on itemCount, not on child views, because the list is filled after the click returns.
     */
    private fun MainActivity.openPicker(card: Int, count: Int): RecyclerView {
        current.requireView().findViewById<View>(card).performClick()
        idle()
        val list = current.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == count }
        return list
    }

    /**
     * The rows are read from the adapter's dataList, so paths work even for rows not yet laid out.
     */
    private val RecyclerView.paths get() = (adapter as RecyclerAdapter<*, *>).dataList.map { it as String }

    private fun RecyclerView.pick(path: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // laid out
        // indexOf gives -1 for a path not listed. No holder exists then, and the !! fails the test
        // there.
        findViewHolderForAdapterPosition(paths.indexOf(path))!!.itemView.performClick()
        idle()
    }

    private fun gate() = (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }

    @Test
    fun `lists the videos under DCIM, once VIP a pick opens clip or edit`() {
        // Seven of these files are 16 bytes of zeros yet are still listed, so the listing goes by
        // suffix and depth under DCIM, not by content. The .txt and .mp3 files must be left out,
        // for eight in all.
        val video = makeVideo(File(dcim, "a.mp4")).absolutePath
        val others = listOf("b.mpg", "c.mpeg", "d.mov", "e.mkv", "f.ts", "g.avi", "sub/deep/h.mp4")
            .map { File(dcim, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }.absolutePath }
        listOf("notes.txt", "song.mp3").forEach { File(dcim, it).writeText("not a video") }
        awaitDefray()
        val activity = launchMain()
        assertEquals((others + video).toSet(), activity.openPicker(R.id.card1, 8).paths.toSet())

        // Once VIP, a pick from card1 goes to clip. The same pick from card4 goes to edit and
        // carries the FILTER action.
        buyVip(activity.current)
        activity.current.requireView().findViewById<RecyclerView>(R.id.recycler_view).pick(video)
        assertEquals(R.id.clipFragment, activity.destination)
        assertEquals(video, activity.current.requireArguments().getString(PickerFragment.PICKER_PATH))
        activity.navController.navigateUp()
        idle()
        val again = activity.current.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { again.adapter!!.itemCount == 8 } // the whole list again after coming back

        activity.navController.navigateUp()
        idle()
        activity.openPicker(R.id.card4, 8).pick(video)
        assertEquals(R.id.editFragment, activity.destination)
        assertEquals(video, activity.current.requireArguments().getString(PickerFragment.PICKER_PATH))
        assertEquals(PickerFragment.FILTER, activity.current.requireArguments().getInt(PickerFragment.ACTION))
    }

    @Test
    fun `watching an ad for uses - no fill grants nothing, the pick stays gated`() {
        val video = File(dcim, "a.mp4").apply { writeBytes(ByteArray(16)) }.absolutePath
        val activity = launchMain()
        val list = activity.openPicker(R.id.card1, 1)
        list.pick(video)
        val gate = gate()
        assertEquals("购买成为VIP获得永久使用权，或者通过观看激励视频获得使用次数~", gate.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The neutral button asks for an ad. With no fill nothing is granted, so used_times stays
        // 0.
        gate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals(0, Quick.decodeInt("used_times", 0))
        list.pick(video)
        // A second pick must raise a new dialog instance, proving the pick was gated again and not
        // left open.
        assertTrue(gate() !== gate)
        assertEquals(R.id.pickerFragment, activity.destination)
    }

    @Test
    fun `each free use lets one pick through, then the pick is gated`() {
        // With one free use, the first pick goes through and raises used_times to 1. The second is
        // gated and leaves the count at 1.
        relaunch(paySwitch = true, freeTimes = 1)
        val video = makeVideo(File(dcim, "a.mp4")).absolutePath
        val activity = launchMain()
        activity.openPicker(R.id.card1, 1).pick(video)
        assertEquals(R.id.clipFragment, activity.destination)
        assertEquals(1, Quick.decodeInt("used_times", 0))
        activity.navController.navigateUp()
        idle()
        val list = activity.current.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 1 }
        list.pick(video)
        gate()
        assertEquals(R.id.pickerFragment, activity.destination)
        assertEquals(1, Quick.decodeInt("used_times", 0))
    }

    @Test
    fun `runWithVip sends a user without VIP to pay, and lets a VIP through`() {
        awaitDefray()
        val activity = launchMain()
        val main = activity.current
        var ran = 0
        // Without VIP the block must not run, and the user lands on the pay page instead.
        main.runWithVip { ran++ }
        idle()
        assertEquals(R.id.payFragment, activity.destination)
        assertEquals(0, ran)
        activity.navController.navigateUp()
        idle()
        buyVip(main)
        // After buying, the block runs at once, without idle(), and navigation stays on the main
        // page.
        main.runWithVip { ran++ }
        assertEquals(1, ran)
        assertEquals(R.id.mainFragment, activity.destination)
    }
}
