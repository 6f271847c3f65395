/*
 * Shows either the privacy agreement or the user agreement, chosen by the "type" integer in the
 * fragment arguments, and sets the toolbar title to match. The toolbar's back button pops the
 * navigation stack.
 */
package com.calnobex.painted.ui.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.FragmentPrivacyBinding
import com.calnobex.painted.tools.offsetState

class PrivacyFragment: Fragment(R.layout.fragment_privacy) {
    companion object {
        const val PRIVACY_AGREEMENT = 0
        const val USER_AGREEMENT = 1
    }

    /**
     * requireArguments() throws if the fragment has no arguments; a bundle without "type" falls
     * back to PRIVACY_AGREEMENT.
     */
    private val type by lazy {
        requireArguments().getInt("type", PRIVACY_AGREEMENT)
    }
    private val binding by viewBinding(FragmentPrivacyBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        offsetState(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Any type other than PRIVACY_AGREEMENT gets the user agreement. The placeholder words
        // "app_name" and "company_name" in the chosen text are replaced with the matching string
        // resources.
        binding.messageTextView.text = if (type == PRIVACY_AGREEMENT) {
            binding.toolbar.title = "隐私协议"
            getString(R.string.privacy_text)
        } else {
            binding.toolbar.title = "用户协议"
            getString(R.string.user_agreement_text)
        }.replace("app_name", getString(R.string.app_name))
            .replace("company_name", getString(R.string.company_name))
    }

}
