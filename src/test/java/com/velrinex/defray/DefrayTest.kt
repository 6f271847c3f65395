/*
 * Tests the Defray library against the test backend: init's stored pay settings and the one-time
 * download count, the account flow over its suspend calls, and how isVip is decided. Account calls
 * return pairs or triples whose first value is success and second a message. Products, the VIP
 * flag and the user info are cached in Quick, and the tests remove entries to force the other
 * path.
 */
package com.velrinex.defray

import com.calnobex.painted.AppTest
import com.calnobex.painted.PASSWORD
import com.calnobex.painted.initDone
import com.calnobex.painted.newPhone
import com.calnobex.painted.signUp
import com.velrinex.defray.service.entites.Product
import com.velrinex.defray.tools.Quick
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DefrayTest : AppTest() {

    @Test
    fun initStoresPayParametersAndCountsTheDownloadOnce() {
        // init runs at launch, so its stored results are only read once initDone() reports it
        // finished.
        waitFor { initDone() }
        assertTrue(Defray.obtainPaySwitch())
        assertFalse(Defray.hasFreeTimes())
        assertEquals("月度会员", Quick.decodeList<Product>("products").first().name)
        assertFalse(Defray.isVip())
        // The download must be recorded for this install's unique id together with the market
        // name.
        assertTrue(backend.downloads().any { it["user_unique_id"] == Quick.obtainUserUniqueId() && it["market"] == "xiaomi" })

        // Products come from the server when none are stored
        Quick.remove("products")
        // With the stored list removed, the products come from the server at 18, 68 and 98 and are
        // stored again, three in all.
        assertEquals(listOf(18f, 68f, 98f), runBlocking { Defray.obtainProducts() }.map { it.current_price })
        assertEquals(3, Quick.decodeList<Product>("products").size)

        // A later launch does not count the download again
        val downloads = backend.downloads().size
        // relaunch() repeats init. The download count must not grow, so the report is sent only
        // once per install.
        relaunch()
        assertEquals(downloads, backend.downloads().size)
    }

    @Test
    fun accountRegistersEditsChangesPasswordAndLogsOut() {
        val phone = newPhone()
        val avatar = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            assertEquals(true to "发送验证码成功", Defray.obtainRegisterCode(phone))
            // The SMS code is read back from the backend for this phone, so registration uses the
            // code it really sent.
            assertTrue(Defray.registerAndLogin(phone, backend.lastSmsCode(phone), PASSWORD).first)
            assertTrue(Defray.isLogin())
            // A new account's nickname is "用户" plus the last four digits of the phone.
            assertEquals("用户" + phone.takeLast(4), Defray.obtainUserInfo().third!!.nickname)
            assertTrue(Defray.editUserInfo("画家", "画画的人", avatar.path).first)
            // Passing false asks for the user info again after the edit, so the new nickname,
            // introduction and avatar show up.
            val edited = Defray.obtainUserInfo(false).third!!
            assertEquals(listOf("画家", "画画的人"), listOf(edited.nickname, edited.introduction))
            assertTrue(edited.avatar.endsWith(".png"))

            assertTrue(Defray.obtainForgetCode(phone).first)
            assertTrue(Defray.changePasswordByCode(phone, backend.lastSmsCode(phone), "changed2").first)
            Defray.logout()
            assertFalse(Defray.isLogin())
            // After the password change the old one must be refused with a message and the new one
            // accepted.
            assertEquals(false to "密码错误", Defray.login(phone, PASSWORD))
            assertTrue(Defray.login(phone, "changed2").first)

            Defray.logout()
            // Once logged out, both the user info and the edit call fail with the same message
            // instead of reaching the server.
            assertEquals("用户未登录", Defray.obtainUserInfo().second)
            assertEquals(false to "用户未登录", Defray.editUserInfo("画家", ""))
        }
    }

    @Test
    fun vipIsTheStoredFlagOrTheCachedUserInfo() {
        waitFor { initDone() }
        val phone = signUp(backend)
        assertFalse(Defray.isVip())
        // Buying through the pay page sets VIP. The last submitted order must name the channel
        // used.
        buyVip(launchMain().current)
        assertTrue(Defray.isVip())
        assertEquals("alipay", backend.submittedOrders().last()["channel"])

        // The next launch's get_vip finds this user's paid order (the cached user info is from before it)
        relaunch()
        // After relaunch VIP still holds through get_vip, since the cached user info predates the
        // purchase.
        assertTrue(Defray.isVip())

        // Logging in again caches the server's VIP (is_vip 1) in the user info, which a logout clears
        Defray.logout()
        assertTrue(runBlocking { Defray.login(phone, PASSWORD) }.first)
        // With the stored flag removed, VIP can only come from the cached user info. The logout
        // that follows clears it, so isVip turns false.
        Quick.remove("vip_flag")
        assertTrue(Defray.isVip())
        Defray.logout()
        assertFalse(Defray.isVip())
    }
}
