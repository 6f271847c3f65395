/*
 * Plays the video file named by the "picker_path" argument and lets the user choose a time range
 * to cut from it. The fragment wires the base class's shared player to the texture view, clip view
 * and control view, then prepares it with a file source. On save, the range from the clip view is
 * checked against the full duration and handed to the view model, whose state drives a load
 * dialog.
 */
package com.calnobex.painted.ui.clip

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.velrinex.trivial.dialog.LoadDialog
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.calnobex.painted.R
import com.calnobex.painted.databinding.ClipFragmentBinding
import com.calnobex.painted.tools.adapt
import com.calnobex.painted.tools.statusHeight
import com.calnobex.painted.tools.toast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.calnobex.painted.base.BaseVideoFragment

// The base fragment provides the shared player and dataSourceFactory
@AndroidEntryPoint(BaseVideoFragment::class)
class ClipFragment : Hilt_ClipFragment() {

    /**
     * Read lazily, so arguments are read only on first use.
     */
    private val path by lazy { requireArguments().getString("picker_path", "") }
    private val viewModel by viewModels<ClipViewModel>()
    private val dialog by lazy { LoadDialog(childFragmentManager, "clip") }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ClipFragmentBinding.inflate(inflater, container, false)
        initialView(binding)
        return binding.root
    }

    private fun initialView(binding: ClipFragmentBinding) {
        val file = File(path)
        with(binding.toolbar) {
            title = file.name
            setPadding(0, statusHeight(), 0, 0)
            setNavigationOnClickListener { findNavController().navigateUp() }
            // Only the save item is consumed; other items return false and fall through to default
            // handling.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.save) {
                    clipVideo(binding)
                    return@setOnMenuItemClickListener true
                } else return@setOnMenuItemClickListener false
            }
        }
        with(binding.textureView) { adapt(player, binding.constraintLayout) }
        // Coroutines the clip view starts in the fragment's lifecycleScope are cancelled when the
        // fragment is destroyed.
        with(binding.clipView) { process(path, this@ClipFragment.player, lifecycleScope) }
        with(binding.playerControlView) { setPlayer(this@ClipFragment.player) }
        // The texture view is attached before prepare so the first frames render into it.
        player.setVideoTextureView(binding.textureView)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.fromFile(file))
        player.prepare(mediaSource)
        // Using viewLifecycleOwner drops the observer when the view is destroyed, even if the
        // fragment remains.
        viewModel.state.observe(viewLifecycleOwner) { dialog.updateState(it) }
    }

    private fun clipVideo(binding: ClipFragmentBinding) {
        val (startMs, endMs) = binding.clipView.obtainRange()
        val duration = binding.clipView.duration
        // With a duration of 10000 ms, a range of 0 to 10000 covers the whole video, so a toast is
        // shown and no clip is requested, while 2000 to 8000 gives 6000 and goes on to the view
        // model.
        if (endMs - startMs >= duration) {
            toast("视频不需要剪切")
            return
        }
        viewModel.clipVideo(path, startMs, endMs)
    }

}
