/*
 * Drives the first-run guide pager through its three pages by clicking each page's button. Before
 * each click it checks the current page and the button's label. After the last click it checks
 * that MainActivity has been started and the guide is finishing. The button is looked up again on
 * every pass, because the view holder for the current page changes after each turn.
 */
package com.calnobex.painted

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class GuideTest : AppTest() {

    @Test
    fun `three pages, next turns the page, the last button opens main`() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        assertEquals(3, pager.adapter!!.itemCount)
        // ViewPager2 holds its pages in a RecyclerView, which is its first child. The holder at
        // the current position carries the visible button, and the !! fails the test if that page
        // has not been laid out yet.
        fun button() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<Button>(R.id.button)
        // The first two pages share one label and the last page has another.
        for ((page, text) in listOf("下一步", "下一步", "立即体验").withIndex()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page scroll
            assertEquals(page, pager.currentItem)
            assertEquals(text, button().text.toString())
            button().performClick()
            idle()
        }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
