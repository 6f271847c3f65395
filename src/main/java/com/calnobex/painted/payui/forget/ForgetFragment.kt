/*
 * Handles resetting a forgotten password: the user requests a verification code for a phone
 * number, then submits that code with a new password. Click handlers pass non-empty input to the
 * view model, which reports back through three LiveData streams: messages shown as toasts, the
 * send-code button state, and a completion signal that closes the screen. Observers are bound to
 * the view lifecycle, so they are dropped when the view is destroyed and registered again on the
 * next onCreateView.
 */
package com.calnobex.painted.payui.forget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.calnobex.painted.R
import com.calnobex.painted.databinding.ForgetFragmentBinding
import com.calnobex.painted.tools.offsetState
import com.calnobex.painted.tools.toast

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

/**
 * The annotation argument names the real superclass, so Hilt generates Hilt_ForgetFragment as the
 * base this class extends.
 */
@AndroidEntryPoint(Fragment::class)
class ForgetFragment : Hilt_ForgetFragment() {

    private val viewModel: ForgetViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = ForgetFragmentBinding.inflate(inflater, container, false)
        initialView(dataBinding)
        return dataBinding.root
    }

    private fun initialView(dataBinding: ForgetFragmentBinding) {
        dataBinding.toolbar.offsetState()
        dataBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        dataBinding.sendCodeTextView.setOnClickListener {
            val phone = dataBinding.phoneInputText.text.toString()
            // Only emptiness is checked, so a number made of spaces still reaches obtainCode.
            if (phone.isNotEmpty()) {
                viewModel.obtainCode(phone)
            } else {
                toast("手机号为空...")
            }
        }
        dataBinding.changeButton.setOnClickListener {
            val phone = dataBinding.phoneInputText.text.toString()
            val code = dataBinding.codeInputText.text.toString()
            val password = dataBinding.passwordInputText.text.toString()
            if (phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty()) {
                viewModel.changePassword(phone, code, password)
            } else {
                toast("缺少必须参数")
            }
        }
        viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }
        // The first value of the pair enables the button and picks its colour, and the second sets
        // its label; for example, (false, text) disables the button and shows it grey.
        viewModel.sendCode.observe(viewLifecycleOwner) {
            dataBinding.sendCodeTextView.text = it.second
            dataBinding.sendCodeTextView.isEnabled = it.first
            dataBinding.sendCodeTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it.first) R.color.collectColor else R.color.grayColor
                )
            )
        }
        // The emitted value is ignored, and any emission leaves the screen.
        viewModel.change.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
