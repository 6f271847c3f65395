/*
 * Starts LaunchActivity under two pay-switch settings and checks where it goes next. With the
 * switch on and no splash ad fill, it forwards at once: to the guide on the first launch in a test
 * and to MainActivity on the second. Both launches in one test therefore share whatever records
 * that choice. With the switch off, it forwards only after a two-second wait, which is checked
 * just before and exactly at the deadline.
 */
package com.calnobex.painted

import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LaunchTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun `pay switch on - splash ad without fill goes on to guide the first time, to main later`() {
        val first = launch()
        idle()
        assertEquals(GuideActivity::class.java.name, nextStarted())
        assertTrue(first.isFinishing)

        val second = launch()
        idle()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(second.isFinishing)
    }

    @Test
    fun `pay switch off - waits 2 s then goes on`() {
        relaunch(paySwitch = false, freeTimes = 0)
        val created = SystemClock.uptimeMillis() // the 2 s count from onCreate; showing the window takes a frame
        val activity = launch()
        idle()
        // created + 1999 - now leaves the clock one millisecond short of two seconds after
        // onCreate, whatever time launch() and idle() already used. For example, if 16 ms have
        // passed, it idles 1983 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()))
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(GuideActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }
}
