/*
 * Shows one video entry passed in the "video_list_info" argument. It plays the entry's first
 * material and lists every material in a horizontal row, where tapping one plays it. A checkbox
 * marks the entry as collected. The fullscreen button and the back handler share isFullscreen.
 * changeFullscreen flips that flag, and back first leaves fullscreen before navigating up. If the
 * argument is absent, none of the views are filled and nothing plays.
 */
package com.calnobex.painted.ui.video

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.calnobex.painted.R
import com.calnobex.painted.base.viewBinding
import com.calnobex.painted.databinding.ItemVideoPlayBinding
import com.calnobex.painted.databinding.VideoFragmentBinding
import com.calnobex.painted.recycler.RecyclerAdapter
import com.calnobex.painted.recycler.SpacesItemDecoration
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.service.entites.VideoListInfo
import com.calnobex.painted.tools.Quick
import com.calnobex.painted.tools.getPx
import dagger.hilt.android.AndroidEntryPoint
import com.calnobex.painted.base.BaseVideoFragment

@AndroidEntryPoint(BaseVideoFragment::class)
class VideoFragment : Hilt_VideoFragment(R.layout.video_fragment) {
    private val binding by viewBinding(VideoFragmentBinding::bind)
    /**
     * Read lazily on first access, so it must not be touched before the fragment has arguments. It
     * is null when the key is missing.
     */
    private val videoListInfo by lazy { requireArguments().getParcelable<VideoListInfo>("video_list_info") }
    internal val viewModel by viewModels<VideoViewModel>()
    private lateinit var fullscreenButton: ImageView
    private var isFullscreen = false
    /**
     * The set is cloned from the layout only on first use, which is the first fullscreen toggle.
     * Later toggles then edit and reapply the same copy.
     */
    private val constraintSet by lazy {
        ConstraintSet().apply {
            clone(binding.constraintLayout)
        }
    }

    /**
     * When not in fullscreen, back navigates up and then removes this callback, so a repeated
     * dispatch falls through to other handlers.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullscreen) {
                changeFullscreen()
            } else {
                findNavController().navigateUp()
                remove()
            }
        }
    }

    private lateinit var adapter: RecyclerAdapter<VideoListInfo.Material, ItemVideoPlayBinding>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fullscreenButton = binding.playerView.findViewById(R.id.fullscreen_button)
        fullscreenButton.setOnClickListener { changeFullscreen() }

        // Tied to viewLifecycleOwner, so the callback is detached when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        videoListInfo?.let { videoListInfo ->
            binding.titleTextView.text = videoListInfo.data.name.replace(".mp4", "")
            binding.subTitleTextView.text = videoListInfo.data.info
            binding.infoTextView.text = videoListInfo.data.info
            binding.collectCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.collect(videoListInfo, isChecked)
            }

            // Requires at least one material, because first() throws on an empty list.
            playVideo(videoListInfo.data.materials.first().url)
            initialVideoRecyclerView(videoListInfo)

            // Because the listener above is already attached, setting the box checked here also
            // calls viewModel.collect with true.
            if (Quick.decodeList<VideoListInfo>("collect").any { collectItem -> collectItem.data.id == videoListInfo.data.id })
                binding.collectCheckbox.isChecked = true


        }

    }


    private fun initialVideoRecyclerView(info: VideoListInfo) {
        binding.videosRecyclerView.addItemDecoration(SpacesItemDecoration(getPx(16), 0))
        // The selected index is captured by both the bind and the click lambdas. It starts at 0 to
        // match the first material played in onViewCreated.
        var selected = 0

        adapter =
            binding.videosRecyclerView.deployAdapter(ItemVideoPlayBinding::inflate) {
                layoutManger = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                withItems(info.data.materials.toMutableList())
                onBindingView { itemBinding, data, position ->
                    itemBinding.nameTextView.text = "第${position + 1}集"
                    itemBinding.subTextView.text = data.name

                    if (selected != position) {
                        itemBinding.itemView.setBackgroundResource(R.drawable.item_video_info_nor)
                    } else {
                        itemBinding.itemView.setBackgroundResource(R.drawable.item_video_info_selected)
                    }

                }

                onItemClick { _, item, clickIndex ->
                    if (selected != clickIndex) {
                        playVideo(item.url)
                        adapter.notifyItemChanged(selected)
                        selected = clickIndex
                        adapter.notifyItemChanged(selected)
                    }
                }

            }


    }

    /**
     * Each call builds a fresh progressive source from the URL string, attaches the player to the
     * view and prepares it with that source.
     */
    internal fun playVideo(path: String) {
        val videoSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(path))
        binding.playerView.player = player
        player.prepare(videoSource)
    }

    /**
     * 切换全屏模式
     */
    private fun changeFullscreen() {
        // Leaving fullscreen restores portrait orientation and lets the player wrap its content
        // height. The bottom constraint is dropped so the player no longer stretches.
        if (isFullscreen) {
            fullscreenButton.setImageResource(R.drawable.ic_baseline_fullscreen)
            requireActivity().window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            constraintSet.constrainHeight(binding.playerView.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.clear(binding.playerView.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)

        } else {
            fullscreenButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit)
            requireActivity().window.decorView.systemUiVisibility =
                SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        SYSTEM_UI_FLAG_FULLSCREEN or
                        SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide the navigation bar
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // A height of MATCH_CONSTRAINT with the bottom tied to the parent's bottom makes the
            // player fill the layout vertically.
            constraintSet.constrainHeight(binding.playerView.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.connect(
                binding.playerView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.constraintLayout)
        }
        // The flag is flipped only after the UI changes, so each branch above reads the state
        // being left.
        isFullscreen = !isFullscreen
    }
}
