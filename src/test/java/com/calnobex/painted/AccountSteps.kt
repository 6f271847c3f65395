package com.calnobex.painted

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.velrinex.defray.Defray
import com.velrinex.defray.tools.Quick
import java.time.Duration
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Steps shared by the account, settings, pay and video tests.

internal const val PASSWORD = "secret1"

/** A phone number no other test uses: the backend keeps accounts for the whole JVM. */
internal fun newPhone() = "13" + Random.nextInt(100_000_000, 1_000_000_000)

/** Registers a fresh account through Defray with the code the backend sent; it stays logged in. */
internal fun signUp(backend: BackendServer, phone: String = newPhone()): String = runBlocking {
    assertTrue(Defray.obtainRegisterCode(phone).first)
    assertTrue(Defray.registerAndLogin(phone, backend.lastSmsCode(phone), PASSWORD).first)
    phone
}

/** Defray.init's background work (pay parameters, download statistics, VIP) ends by storing the VIP flag. */
internal fun initDone() = Quick.decodeInt("vip_flag", -1) != -1

internal fun Fragment.find(id: Int): View = requireView().findViewById(id)
internal fun Fragment.text(id: Int) = (find(id) as TextView).text.toString()
internal fun Fragment.type(id: Int, text: String) = (find(id) as TextView).setText(text)
internal fun Fragment.tap(id: Int) = find(id).performClick()
internal fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
internal fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
/** The text of the toast that [action] leads to (waiting for it while background work goes on). */
internal fun AppTest.toastOf(action: () -> Unit): String? {
    val shown = ShadowToast.shownToastCount()
    action()
    waitFor { ShadowToast.shownToastCount() > shown }
    return lastToast()
}

internal fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Taps [link] on the top page, checks that [page] opened (and [check]s it), and goes back. */
internal fun AppTest.opens(main: MainActivity, link: Int, page: KClass<*>, check: (Fragment) -> Unit = {}) {
    main.current.tap(link)
    idle()
    assertTrue(page.isInstance(main.current))
    check(main.current)
    main.navController.navigateUp()
    idle()
}
