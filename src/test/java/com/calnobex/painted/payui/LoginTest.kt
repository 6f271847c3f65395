/*
 * Exercises the login, register and forgot-password pages inside MainActivity against the backend
 * shared by the tests. It covers the pages' links, the send-code countdown, flows that end logged
 * in, and the toasts for empty fields and server refusals. Each test opens a page through the
 * activity's NavController, types into fields by view id through submit, and waits for the current
 * fragment to change. Codes for real sends come from the backend's record of the last SMS to that
 * phone, while the failure cases type a code that was never sent.
 */
package com.calnobex.painted.payui

import com.calnobex.painted.AppTest
import com.calnobex.painted.MainActivity
import com.calnobex.painted.PASSWORD
import com.calnobex.painted.R
import com.calnobex.painted.find
import com.calnobex.painted.lastToast
import com.calnobex.painted.newPhone
import com.calnobex.painted.opens
import com.calnobex.painted.payui.forget.ForgetFragment
import com.calnobex.painted.payui.login.LoginFragment
import com.calnobex.painted.payui.register.RegisterFragment
import com.calnobex.painted.signUp
import com.calnobex.painted.tap
import com.calnobex.painted.text
import com.calnobex.painted.toastOf
import com.calnobex.painted.type
import com.calnobex.painted.ui.main.MainFragment
import com.calnobex.painted.ui.mine.PrivacyFragment
import com.velrinex.defray.Defray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {

    /**
     * Launches MainActivity, navigates to the given destination id, then idles so the fragment is
     * in place before any field is typed.
     */
    private fun open(page: Int): MainActivity = launchMain().also { it.navController.navigate(page); idle() }

    /** Fills in the page's fields (phone, code, password ids) and taps [button]. */
    private fun MainActivity.submit(button: Int, vararg fields: Pair<Int, String>) {
        // Fields are typed into the current fragment in the order given, then the button is
        // tapped. Called with no fields, submit only taps the button on whatever the page already
        // holds.
        fields.forEach { (id, value) -> current.type(id, value) }
        current.tap(button)
    }

    @Test
    fun loginLinksThenLogsInAndGoesBack() {
        val phone = signUp(backend)
        // Logs out first, so that isLogin below reflects the login done through the page.
        Defray.logout()
        val main = open(R.id.loginFragment)
        opens(main, R.id.register_text_view, RegisterFragment::class)
        opens(main, R.id.forget_text_view, ForgetFragment::class)
        // The privacy link must open the privacy page with argument type 1.
        opens(main, R.id.policy_text_view, PrivacyFragment::class) { assertEquals(1, it.requireArguments().getInt("type")) }
        main.submit(R.id.login_button, R.id.phone_input_text to phone, R.id.password_input_text to PASSWORD)
        waitFor { main.current is MainFragment }
        assertTrue(Defray.isLogin())
        assertEquals("登录成功", lastToast())
    }

    @Test
    fun registerCountsDownThenRegistersAndLogsIn() {
        val phone = newPhone()
        val main = open(R.id.registerFragment)
        main.submit(R.id.send_code_text_view, R.id.phone_input_text to phone)
        val send = main.current.find(R.id.send_code_text_view)
        // The send button is disabled while the countdown runs, and its text then shows the
        // seconds left with an s suffix.
        waitFor { !send.isEnabled }
        // The first ticks of the 60 s countdown
        assertTrue(main.current.text(R.id.send_code_text_view).removeSuffix("s").toInt() in 55..60)
        // Uses the code the backend recorded for this phone during the send above.
        main.submit(R.id.register_button, R.id.code_input_text to backend.lastSmsCode(phone), R.id.password_input_text to PASSWORD)
        waitFor { main.current is MainFragment }
        assertTrue(Defray.isLogin())
    }

    @Test
    fun forgetSendsCodeChangesPasswordAndLogsIn() {
        val phone = signUp(backend)
        Defray.logout()
        val main = open(R.id.loginFragment)
        main.current.tap(R.id.forget_text_view)
        idle()
        main.submit(R.id.send_code_text_view, R.id.phone_input_text to phone)
        val send = main.current.find(R.id.send_code_text_view)
        waitFor { !send.isEnabled }
        // After a successful change the app returns to the login page already logged in. The new
        // password is then proved by a fresh login, whose pair's first value tells success.
        main.submit(R.id.change_button, R.id.code_input_text to backend.lastSmsCode(phone), R.id.password_input_text to "changed2")
        waitFor { main.current is LoginFragment }
        assertTrue(Defray.isLogin())
        Defray.logout()
        assertTrue(runBlocking { Defray.login(phone, "changed2") }.first)
    }

    @Test
    fun emptyFieldsAreRefusedWithAMessage() {
        val main = open(R.id.loginFragment)
        // A phone alone, with no password, gives the missing-parameter toast.
        main.submit(R.id.login_button, R.id.phone_input_text to "13800000000")
        assertEquals("缺少必须参数", lastToast())
        for (page in listOf(R.id.registerFragment, R.id.forgetFragment)) {
            main.navController.navigate(page)
            idle()
            // On both pages, tapping send with no phone typed gives the empty-phone toast. A phone
            // alone, with no code or password, then gives the missing-parameter toast.
            main.submit(R.id.send_code_text_view)
            assertEquals("手机号为空...", lastToast())
            main.submit(if (page == R.id.forgetFragment) R.id.change_button else R.id.register_button, R.id.phone_input_text to "13800000000")
            assertEquals("缺少必须参数", lastToast())
        }
        // None of the attempts above logs in.
        assertFalse(Defray.isLogin())
    }

    @Test
    fun serverFailuresReachTheToast() {
        val phone = signUp(backend)
        Defray.logout()
        val main = open(R.id.loginFragment)
        // toastOf returns the toast raised while its block runs; here it is a wrong password for
        // an existing account.
        assertEquals("密码错误", toastOf { main.submit(R.id.login_button, R.id.phone_input_text to phone, R.id.password_input_text to "wrong") })
        // No code was sent for these: the server answers a wrong code
        main.navController.navigate(R.id.registerFragment)
        idle()
        // Register uses a fresh number and reset uses the signed-up one, both with code 0000,
        // which no send produced.
        val newcomer = arrayOf(R.id.phone_input_text to newPhone(), R.id.code_input_text to "0000", R.id.password_input_text to PASSWORD)
        assertEquals("验证码错误", toastOf { main.submit(R.id.register_button, *newcomer) })
        main.navController.navigate(R.id.forgetFragment)
        idle()
        val forgetter = arrayOf(R.id.phone_input_text to phone, R.id.code_input_text to "0000", R.id.password_input_text to PASSWORD)
        assertEquals("验证码错误", toastOf { main.submit(R.id.change_button, *forgetter) })
        assertFalse(Defray.isLogin())
    }
}
