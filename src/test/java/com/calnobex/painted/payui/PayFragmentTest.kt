/*
 * Walks the pay page of MainActivity once the app's init is done and the products fill the vip
 * rows. A payment by the first channel is refused and leaves both the page and the vip state
 * unchanged. A payment by the second channel, with the test's WeChat API set to answer paid,
 * reaches WXPayEntryActivity. Creating that activity shows the success toast, leaves the page and
 * makes the user vip, and the backend's last order records the channel.
 */
package com.calnobex.painted.payui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.calnobex.painted.AppTest
import com.calnobex.painted.R
import com.calnobex.painted.initDone
import com.calnobex.painted.payui.pay.PayFragment
import com.calnobex.painted.tap
import com.calnobex.painted.text
import com.calnobex.painted.toastOf
import com.calnobex.painted.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velrinex.defray.Defray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PayFragmentTest : AppTest() {

    @Test
    fun payShowsProductsFailsUnpaidAndPaidByWeChatMakesVip() {
        val main = launchMain()
        waitFor { initDone() }
        main.navController.navigate(R.id.action_global_payFragment)
        idle()
        val pay = main.current as PayFragment
        // vip3 is the last row filled, so an empty text means the product list has not arrived
        // yet.
        waitFor { pay.text(R.id.vip3).isNotEmpty() }
        assertEquals("月度会员 月度VIP会员", pay.text(R.id.vip1))
        assertEquals("¥18.0", pay.text(R.id.price))

        // PayDialog asks the channel: 0 Alipay, 1 WeChat
        val choose = { channel: Int ->
            pay.tap(R.id.pay_button)
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(2, dialog.listView.adapter.count)
            dialog.listView.performItemClick(null, channel, 0L)
        }
        assertEquals("支付失败", toastOf { choose(0) })
        assertFalse(Defray.isVip())
        assertSame(pay, main.current)

        // Reset in finally, so that a failed assertion does not leave later tests answered as
        // paid.
        WXAPIFactory.answerPaid(true)
        try {
            choose(1)
            var answer: Intent? = null
            // Skips other started activities and keeps the intent aimed at WXPayEntryActivity,
            // which is then used to create that activity by hand.
            waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WXPayEntryActivity::class.java.name }?.also { answer = it } != null }
            assertEquals("支付成功", toastOf { Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create() })
        } finally {
            WXAPIFactory.answerPaid(false)
        }
        waitFor { main.current !is PayFragment }
        assertTrue(Defray.isVip())
        assertEquals("wechat", backend.submittedOrders().last()["channel"])
    }
}
