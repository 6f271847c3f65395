/*
 * Builds the "mine" screen. When the view is created, it pads the toolbar below the status bar and
 * wires each row to a navigation action. It shows a logout button only when Defray reports a
 * logged-in session. Hilt injection goes through the generated Hilt_MineFragment base.
 */
package com.calnobex.painted.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velrinex.defray.Defray
import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.MineFragmentBinding
import com.calnobex.painted.tools.statusHeight
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MineFragment : Hilt_MineFragment(R.layout.mine_fragment) {

    private val binding: MineFragmentBinding by viewBinding(MineFragmentBinding::bind)

    private val viewModel: MineViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            // The top padding equals statusHeight(), which keeps the toolbar content clear of the
            // status bar.
            setPadding(0, statusHeight(), 0, 0)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding.clearCache.setOnClickListener { clearCache() }
        binding.about.setOnClickListener {
            findNavController().navigate(R.id.action_mineFragment_to_aboutFragment)
        }
        binding.feedback.setOnClickListener {
            findNavController().navigate(R.id.action_mineFragment_to_feedbackFragment)
        }
        binding.privacy.setOnClickListener {
            // Passes PRIVACY_AGREEMENT under the "type" key as the destination's argument.
            findNavController().navigate(R.id.action_mineFragment_to_privacyFragment, bundleOf(
                "type" to PrivacyFragment.PRIVACY_AGREEMENT
            ))
        }
        // Login is checked only when the view is created. A login that happens later leaves the
        // button in its layout state until the view is recreated.
        if (Defray.isLogin()) {
            binding.loginOutButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    Defray.logout()
                    visibility = View.GONE
                }
            }
        }
        initialViews()
    }

    /**
     * Waits one second before showing the completion alert. The alert is skipped if the lifecycle
     * ends first.
     */
    private fun clearCache() = lifecycleScope.launch {
        delay(1000)
        AlertDialog.Builder(requireContext())
            .setMessage("清理缓存完成")
            .setPositiveButton("确认", null)
            .show()
    }

    private fun initialViews() {

    }
}
