package com.calnobex.painted.payui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calnobex.painted.R
import com.calnobex.painted.databinding.LoginFragmentBinding
import com.calnobex.painted.tools.offsetState
import com.calnobex.painted.ui.mine.PrivacyFragment
import com.calnobex.painted.tools.toast
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

/**
 * Hilt generates Hilt_LoginFragment, which this class must extend for injection to work.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LoginFragmentBinding.inflate(inflater, container, false).apply { initialView(this) }.root
    }

    private fun initialView(binding: LoginFragmentBinding) {
        binding.toolbar.apply {
            offsetState(this)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding.registerTextView.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }

        binding.forgetTextView.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgetFragment)
        }

        binding.policyTextView.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_privacyFragment, bundleOf("type" to PrivacyFragment.USER_AGREEMENT))
        }

        binding.loginButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            // Text is not trimmed, so whitespace-only input counts as filled; if either field is
            // empty, a toast shows and no request is sent.
            if (phone.isNotEmpty() && password.isNotEmpty())
                viewModel.login(phone, password) else toast("缺少必须参数")
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }

        // Any emitted value counts as success and closes the screen.
        viewModel.login.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

}
