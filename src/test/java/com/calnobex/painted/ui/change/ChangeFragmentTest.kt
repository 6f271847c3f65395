/*
 * Opens the background chooser from the main screen's change image and checks that it offers four
 * cards, starting at the saved one. It then picks the first card and confirms. Confirming returns
 * to the main fragment, stores home_bg1 under backgroundRes in Quick and shows that drawable as
 * the main background.
 */
package com.calnobex.painted.ui.change

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.tools.Quick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChangeFragmentTest : AppTest() {

    @Test
    fun `change image opens four cards, confirm saves the choice and main shows it`() {
        val activity = launchMain()
        activity.current.requireView().findViewById<ImageView>(R.id.change_image).performClick()
        idle()
        val change = activity.current.also { assertTrue(it is ChangeFragment) }.requireView()
        val pager = change.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(2, pager.currentItem) // the saved background (home_bg3 by default)
        // Uses no smooth scroll, so the current item is 0 at once, before confirm reads it.
        pager.setCurrentItem(0, false)
        change.findViewById<View>(R.id.confirm).performClick()
        idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
        assertEquals("home_bg1", Quick.decodeString("backgroundRes"))
        val background = activity.current.requireView().findViewById<ImageView>(R.id.background_image)
        assertEquals(R.drawable.home_bg1, shadowOf(background.drawable).createdFromResId)
    }
}
