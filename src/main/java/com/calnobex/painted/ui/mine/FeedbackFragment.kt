/*
 * Shows a feedback screen whose toolbar navigates back and whose commit button shows a progress
 * dialog for two seconds, then a success alert. The work runs in the fragment's lifecycleScope, so
 * it is cancelled when the fragment's lifecycle ends.
 */
package com.calnobex.painted.ui.mine

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.FragmentFeedbackBinding
import com.calnobex.painted.tools.offsetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackFragment: Fragment(R.layout.fragment_feedback) {

    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            offsetState(this)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding.commitBtn.setOnClickListener {
            commitFeedback()
        }
    }

    /**
     * If the coroutine is cancelled during the delay, the finally block still dismisses the
     * progress dialog, and the success alert is never shown.
     */
    private fun commitFeedback() = lifecycleScope.launch {
        val pd = ProgressDialog.show(context, "", "提交中...")
        try {
            delay(2000)
        } finally {
            pd.dismiss()
        }
        AlertDialog.Builder(requireContext())
            .setMessage("提交成功")
            .setPositiveButton("确认", null)
            .show()
    }
}
