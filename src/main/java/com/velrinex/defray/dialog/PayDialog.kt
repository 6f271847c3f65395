/*
 * Wraps a one-choice Material dialog in a suspending call that returns the chosen channel. The
 * dialog is built on the main thread, and the coroutine and the dialog end each other: a tap
 * resumes with a channel, cancelling the dialog cancels the coroutine, and cancelling the
 * coroutine dismisses the dialog.
 */
package com.velrinex.defray.dialog

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velrinex.defray.PayChannel
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 选择支付方式：挂起直到用户选择支付宝或微信，取消对话框时协程被取消
 */
class PayDialog {

    suspend fun show(fragment: Fragment): PayChannel = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val channels = arrayOf(PayChannel.ALIPAY, PayChannel.WECHAT)
            // The labels and channels arrays must stay in the same order, because the tapped index
            // picks the channel: index 1, the WeChat label, gives WECHAT. The isActive check keeps
            // a tap from resuming a coroutine that has already been cancelled.
            val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("选择支付方式")
                .setItems(arrayOf("支付宝", "微信")) { _, which ->
                    if (continuation.isActive) continuation.resume(channels[which])
                }
                .setOnCancelListener {
                    continuation.cancel()
                }
                .show()
            // Needed when the cancel comes from the caller's coroutine rather than from the
            // dialog.
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }
}
