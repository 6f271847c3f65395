/*
 * Shows the device's videos in a three-column grid with thumbnails, and sends the chosen path on
 * to an editing screen. The action code it is opened with decides which screen that is. Paths come
 * from PickerViewModel's files LiveData and are added to the adapter when they arrive. A banner ad
 * is added only when the pay switch is on.
 */
package com.calnobex.painted.ui.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.request.videoFrameMillis
import com.velrinex.defray.Advertisement
import com.velrinex.defray.Defray
import com.calnobex.painted.R
import com.calnobex.painted.databinding.ItemPickerBinding
import com.calnobex.painted.databinding.PickerFragmentBinding
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.tools.runWithVipOrVideo
import com.calnobex.painted.tools.statusHeight
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class PickerFragment : Hilt_PickerFragment() {

    companion object {
        const val ACTION = "action"
        const val PICKER_PATH = "picker_path"
        const val CLIP = 0
        const val SPEED = 1
        const val FILTER = 2
        const val TEXT = 3
        const val STICKER = 4
        const val MUSIC = 5
        const val SPLICE = 6
    }

    /**
     * Read lazily from the fragment arguments, and CLIP when the caller passed no action.
     */
    private val action: Int by lazy { requireArguments().getInt(ACTION, CLIP) }

    private val viewModel: PickerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PickerFragmentBinding.inflate(inflater, container, false)
        initialView(binding)
        initialAd(binding)
        return binding.root
    }

    private fun initialView(binding: PickerFragmentBinding) {
        val toolbar = binding.toolbar
        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar.
        toolbar.setPadding(0, statusHeight(), 0, 0)
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }

        val adapter = binding.recyclerView.deployAdapter<String, ItemPickerBinding>(ItemPickerBinding::inflate) {
            layoutManger = GridLayoutManager(requireContext(), 3)
            // Each item is a file path, and its thumbnail is the video frame at 1000 ms. The
            // picker_video drawable is shown if loading fails.
            onBindingView { binding, item, _ ->
                binding.image.load(File(item)) {
                    error(R.drawable.picker_video)
                    videoFrameMillis(1000)
                }
            }
            // The jump to the editor runs only through runWithVipOrVideo, which decides whether
            // and when it happens.
            onItemClick { _, item, _ ->
                runWithVipOrVideo { jumpEdit(item) }
            }
        }

        // The first delivery hides the progress indicator. Each delivered list is appended to the
        // adapter, not swapped in.
        viewModel.files.observe(viewLifecycleOwner, {
            binding.loadProgress.hide()
            adapter.addItem(it)
        })

    }

    private fun jumpEdit(path: String) {
        // CLIP opens the clip screen with only the path. The other six codes open the shared edit
        // screen with the path and the action, so it knows which tool to show. Any other value
        // navigates nowhere.
        when (action) {
            CLIP -> {
                findNavController().navigate(
                    R.id.action_pickerFragment_to_clipFragment,
                    bundleOf(PICKER_PATH to path)
                )
            }
            SPEED, FILTER, TEXT, STICKER, MUSIC, SPLICE -> {
                findNavController().navigate(
                    R.id.action_pickerFragment_to_editFragment,
                    bundleOf(PICKER_PATH to path, ACTION to action)
                )
            }
        }

    }

    private fun initialAd(binding: PickerFragmentBinding) {
        // Returns early when the pay switch is off, so no banner is requested.
        if (!Defray.obtainPaySwitch()) return
        Advertisement.obtainBannerAd("YOUR_BANNER_AD_ID") { binding.adLayout.addView(it) }
    }

}
