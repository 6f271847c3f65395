/*
 * Builds the account registration screen and wires its inputs to RegisterViewModel. Button clicks
 * check that the fields are non-empty, then call the ViewModel. Results come back through three
 * LiveData streams: text to toast, the send-code button's enabled flag and label, and a success
 * event that leaves the screen. Every observer is bound to viewLifecycleOwner, so it is removed
 * when the view is destroyed and added again with the next view.
 */
package com.calnobex.painted.payui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calnobex.painted.R
import com.calnobex.painted.databinding.RegisterFragmentBinding
import com.calnobex.painted.tools.offsetState
import com.calnobex.painted.ui.mine.PrivacyFragment
import com.calnobex.painted.tools.toast
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class RegisterFragment : Hilt_RegisterFragment() {
    /**
     * viewModels() scopes the ViewModel to this fragment, so a running countdown survives
     * configuration changes while the fragment exists.
     */
    private val viewModel: RegisterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initialView runs before the root is returned, so all listeners and observers are in
        // place before the view is shown.
        return RegisterFragmentBinding.inflate(inflater, container, false).apply { initialView(this) }.root
    }

    private fun initialView(binding: RegisterFragmentBinding) {
        binding.toolbar.apply {
            offsetState(this)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding.policyTextView.setOnClickListener {
            // The destination receives PrivacyFragment.USER_AGREEMENT under the "type" key.
            findNavController().navigate(R.id.action_registerFragment_to_privacyFragment, bundleOf("type" to PrivacyFragment.USER_AGREEMENT))
        }

        binding.sendCodeTextView.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            // Only emptiness is checked; an empty field shows a toast and sends no request.
            if (phone.isNotEmpty()) viewModel.obtainCode(phone) else toast("手机号为空...")
        }

        binding.registerButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val code = binding.codeInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            // All three fields must be non-empty; any blank one shows a toast instead of calling
            // register.
            if (phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty())
                viewModel.register(phone, code, password) else toast("缺少必须参数")

        }

        viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }

        // first is the enabled flag and second is the label. For example, (false, "42s") disables
        // the button, shows 42s and greys it out, while a true flag brings back the normal colour.
        viewModel.sendCode.observe(viewLifecycleOwner) {
            binding.sendCodeTextView.text = it.second
            binding.sendCodeTextView.isEnabled = it.first
            binding.sendCodeTextView.setTextColor(ContextCompat.getColor(requireContext(), if (it.first)
                R.color.collectColor else R.color.grayColor))
        }

        // The posted value is Unit and is ignored; only a successful registration emits it.
        viewModel.register.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

}
