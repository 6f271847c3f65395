/*
 * Drives the main screen through a launched activity, reading navigation state from
 * activity.navController and activity.current after each idle(). It first checks the background
 * drawable and today's date. It then clicks every card into the picker and the toolbar's
 * navigation button into the personal page. Finally, with frames held back, it steps the clock to
 * watch card1 spring in on return.
 */
package com.calnobex.painted.ui.main

import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.tools.Quick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.time.LocalDate

class MainFragmentTest : AppTest() {

    @Test
    fun `background, date and springing cards, cards open the picker, toolbar opens personal`() {
        val activity = launchMain()
        // current must already be the main page before its view is read, or every later lookup
        // would hit the wrong layout.
        val view = activity.current.also { assertTrue(it is MainFragment) }.requireView()
        assertEquals(Quick.obtainBackgroundRes(), shadowOf(view.findViewById<ImageView>(R.id.background_image).drawable).createdFromResId)
        assertEquals(LocalDate.now().toString(), view.findViewById<TextView>(R.id.time).text.toString())

        val cards = listOf(R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8)
        // Cards pair in order with actions 0,1,0,2,3,4,5,6, so card1 and card3 both open the
        // picker with action 0. Each pass pops back, so the next click starts from the main page
        // again.
        for ((card, action) in cards.zip(listOf(0, 1, 0, 2, 3, 4, 5, 6))) {
            activity.current.requireView().findViewById<ImageView>(card).performClick()
            idle()
            assertEquals(R.id.pickerFragment, activity.navController.currentDestination!!.id)
            assertEquals(action, activity.current.requireArguments().getInt("action"))
            activity.navController.popBackStack()
            idle()
        }
        val toolbar = activity.current.requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        assertEquals(R.id.personalFragment, activity.navController.currentDestination!!.id)

        ShadowChoreographer.setPaused(true) // frames only as the clock is moved, to watch the cards spring in
        activity.navController.popBackStack()
        idle()
        val card = activity.current.requireView().findViewById<ImageView>(R.id.card1)
        // Sixty 16 ms steps cover about 0.96 s. Each step records card1's translationY after that
        // frame.
        val ys = (1..60).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); card.translationY }
        ShadowChoreographer.setPaused(false)
        // The values must dip below -50 and also rise above 0, so a plain slide without overshoot,
        // or no animation at all, fails.
        assertTrue(ys.toString(), ys.any { it < -50f } && ys.any { it > 0f })
    }
}
