/*
 * Home screen fragment whose layout comes from the id given to the superclass, with Hilt supplying
 * dependencies.
 */
package com.calnobex.painted.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.FragmentHomeBinding
import com.calnobex.painted.tools.darkStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {
    private val viewModel by viewModels<HomeViewModel>()
    private val binding by viewBinding(FragmentHomeBinding ::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return from the back stack, so the status
        // setting is applied again each time.
        darkStatus(false)
    }
}
