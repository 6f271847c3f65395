/*
 * Shows an about screen with a toolbar whose navigation button moves up the navigation graph, the
 * app icon, and the app name followed by the installed version read from the package manager.
 */
package com.calnobex.painted.ui.mine

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.FragmentAboutBinding
import com.calnobex.painted.tools.offsetState
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class AboutFragment: Hilt_AboutFragment(R.layout.fragment_about) {

    private val binding: FragmentAboutBinding by viewBinding(FragmentAboutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            offsetState(this)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // Flags of 0 request no optional package details, since only versionName is read.
        val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        binding.iconImage.setImageResource(R.drawable.icon)
        binding.nameTextView.apply {
            // A versionName of 1.2 gives the app name plus " V1.2"; a null versionName becomes "
            // Vnull" by string concatenation.
            text = getString(R.string.app_name) + " V" + info.versionName
        }
    }
}
