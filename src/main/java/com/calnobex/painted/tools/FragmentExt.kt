/*
 * Gates a feature action behind a paid check. When the pay switch is on, no free uses remain and
 * the user is not VIP, the action does not run. Instead the user is sent to the pay screen, or is
 * shown a dialog offering purchase or an ad from Advertisement.
 */
package com.calnobex.painted.tools

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velrinex.defray.Advertisement
import com.velrinex.defray.Defray
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calnobex.painted.R

fun Fragment.runWithVip(vip: () -> Unit) {
    val paySwitch = Defray.obtainPaySwitch()
    val isVip = Defray.isVip()
    val hasFreeTimes = Defray.hasFreeTimes()

    // Reduces to paySwitch && !hasFreeTimes && !isVip, since paySwitch is already required. For
    // example, switch on, no free uses and not VIP gives true.
    val int = paySwitch && !hasFreeTimes && !(paySwitch && isVip)

    if (int) findNavController().navigate(R.id.action_global_payFragment)
    else vip.invoke()
}


fun Fragment.runWithVipOrVideo(vip: () -> Unit) {
    val paySwitch = Defray.obtainPaySwitch()
    val isVip = Defray.isVip()
    val hasFreeTimes = Defray.hasFreeTimes()

    val int = paySwitch && !hasFreeTimes && !(paySwitch && isVip)

    if (int)
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("购买成为VIP获得永久使用权，或者通过观看激励视频获得使用次数~")
            .setPositiveButton("购买") { _, _ ->
                findNavController().navigate(R.id.action_global_payFragment)
            }
            .setNeutralButton("观看广告") {_,_ ->
                Advertisement.obtainExcitationAd("YOUR_AD_CODE_ID", requireActivity())
            }
            .show()
    else vip.invoke()
}
