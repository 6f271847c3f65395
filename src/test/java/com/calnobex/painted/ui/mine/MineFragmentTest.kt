/*
 * Exercises the settings page and the pages it opens: clearing the cache, the about, feedback and
 * agreement pages, and logging out. Each test navigates by destination id and reads views through
 * the find, text and tap helpers. Dialog results are read only after later(...). A signed-up
 * account is needed where the logout button must start visible.
 */
package com.calnobex.painted.ui.mine

import android.app.ProgressDialog
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.dialogMessage
import com.calnobex.painted.find
import com.calnobex.painted.later
import com.calnobex.painted.opens
import com.calnobex.painted.signUp
import com.calnobex.painted.tap
import com.calnobex.painted.text
import com.velrinex.defray.Defray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MineFragmentTest : AppTest() {

    @Test
    fun settingsClearCacheOpenPagesAndLogOut() {
        // Logging in first is what makes the logout button visible below.
        signUp(backend)
        val main = launchMain()
        main.navController.navigate(R.id.mineFragment)
        idle()
        main.current.tap(R.id.clear_cache)
        // The confirmation dialog is read only after later(1), not straight after the tap.
        later(1)
        assertEquals("清理缓存完成", dialogMessage())
        opens(main, R.id.about, AboutFragment::class)
        opens(main, R.id.feedback, FeedbackFragment::class)
        opens(main, R.id.privacy, PrivacyFragment::class) { assertEquals("隐私协议", (it.find(R.id.toolbar) as Toolbar).title) }

        val logout = main.current.find(R.id.login_out_button)
        assertEquals(View.VISIBLE, logout.visibility)
        // The click hides the button at once and ends the session. Reopening the page then checks
        // that the hidden state also follows from being logged out, not just from the click.
        logout.performClick()
        assertEquals(View.GONE, logout.visibility)
        assertFalse(Defray.isLogin())
        main.navController.navigateUp()
        main.navController.navigate(R.id.mineFragment)
        idle()
        assertEquals(View.GONE, main.current.find(R.id.login_out_button).visibility)
    }

    @Test
    fun aboutShowsIconNameAndVersion() {
        val main = launchMain()
        main.navController.navigate(R.id.aboutFragment)
        idle()
        assertEquals(R.drawable.icon, shadowOf((main.current.find(R.id.icon_image) as ImageView).drawable).createdFromResId)
        assertEquals("Painted V1.0", main.current.text(R.id.name_text_view))
    }

    @Test
    fun feedbackShowsProgressThenSuccess() {
        val main = launchMain()
        main.navController.navigate(R.id.feedbackFragment)
        idle()
        main.current.tap(R.id.commit_btn)
        idle()
        // Submitting shows a progress dialog first. It must still be showing after idle() and gone
        // after later(2), when the result dialog takes its place.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        later(2)
        assertFalse(progress.isShowing)
        assertEquals("提交成功", dialogMessage())
    }

    @Test
    fun privacyAndUserAgreementFillInAppAndCompany() {
        val main = launchMain()
        // Argument type 0 and 1 choose the two agreements, and each has its own toolbar title.
        for ((type, title) in listOf(0 to "隐私协议", 1 to "用户协议")) {
            main.navController.navigate(R.id.privacyFragment, bundleOf("type" to type))
            idle()
            assertEquals(title, (main.current.find(R.id.toolbar) as Toolbar).title)
            val text = main.current.text(R.id.message_text_view)
            // Both names must be filled in, and neither raw placeholder name may be left in the
            // text.
            assertTrue(text, "Painted" in text && "Calnobex" in text && "app_name" !in text && "company_name" !in text)
        }
    }
}
