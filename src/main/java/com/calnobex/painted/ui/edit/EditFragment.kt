/*
 * Edits one local video on screen. The path comes from the fragment arguments, the video plays on
 * a loop, and a drawing overlay sits on top of the player. An action list opens the speed and
 * filter panels, the text, brush, emoji and sticker editors, and music or video pickers. Saving
 * and the music and splice actions hand the current path to the view model. Each new path the view
 * model publishes replaces the current one and reloads the player, so later operations work on the
 * latest result. The lateinit fields are filled in initialView and must be set before any listener
 * fires.
 */
package com.calnobex.painted.ui.edit

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.velrinex.trivial.PickerMusicFragment
import com.velrinex.trivial.dialog.LoadDialog
import com.velrinex.trivial.video.filter.PreviewFilter
import com.velrinex.trivial.video.layer.EmojiBSFragment
import com.velrinex.trivial.video.layer.PhotoEditor
import com.velrinex.trivial.video.layer.PropertiesBSFragment
import com.velrinex.trivial.video.layer.StickerBSFragment
import com.velrinex.trivial.video.layer.TextEditorDialogFragment
import com.velrinex.trivial.video.layer.TextStyleBuilder
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.calnobex.painted.R
import com.calnobex.painted.databinding.EditFragmentBinding
import com.calnobex.painted.databinding.ItemEditFilterBinding
import com.calnobex.painted.recycler.RecyclerAdapter
import com.calnobex.painted.recycler.deployAdapter
import com.calnobex.painted.tools.adapt
import com.calnobex.painted.tools.statusHeight
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.calnobex.painted.base.BaseVideoFragment

@AndroidEntryPoint(BaseVideoFragment::class)
class EditFragment : Hilt_EditFragment() {
    /**
     * Index into adapter.dataList that picks the filter path sent on save; 0 selects the first
     * entry until the filter list changes it.
     */
    internal var filterPosition: Int = 0
    internal val action: Int by lazy { requireArguments().getInt("action", 1) }
    internal val viewModel: EditViewModel by viewModels()
    internal lateinit var path: String
    /**
     * Snapshot of the root layout's constraints, taken once in onCreateView. Each panel toggle
     * edits this same set and reapplies it, so the changes add up.
     */
    private lateinit var constraintSet: ConstraintSet
    internal lateinit var editor: PhotoEditor
    internal lateinit var adapter: RecyclerAdapter<PreviewFilter, ItemEditFilterBinding>

    private val dialog: LoadDialog by lazy { LoadDialog(childFragmentManager, "clip") }

    /**
     * The bottom sheets are created on first use, and initialBottomFragment wires their listeners
     * before any of them can be shown.
     */
    private val propertiesBSFragment: PropertiesBSFragment by lazy(PropertiesBSFragmentInitializer)
    private val emojiBSFragment: EmojiBSFragment by lazy(EmojiBSFragmentInitializer)
    private val stickerBSFragment: StickerBSFragment by lazy(StickerBSFragmentInitializer)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EditFragmentBinding.inflate(inflater, container, false)
        // The clone must happen before any panel is toggled, because switchControlLayout edits
        // this copy rather than reading the live layout.
        constraintSet = ConstraintSet().apply { clone(binding.constraintLayout) }
        initialView(binding)
        return binding.root
    }

    private fun initialView(binding: EditFragmentBinding) {
        //获取路径
        val argsPath = requireArguments().getString("picker_path", "")
        path = argsPath
        val file = File(argsPath)

        binding.toolbar.let {
            it.title = file.name
            it.setPadding(0, statusHeight(), 0, 0)
            it.setNavigationOnClickListener(NavigateUpListener(it))
            it.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.save) {
                    // Passes the speed slider's current value, the selected filter's path and the
                    // editor with its overlays, so the output reflects all on-screen choices at
                    // the moment of saving.
                    viewModel.editVideo(
                        path,
                        binding.speedLayout.slider.value,
                        adapter.dataList[filterPosition].filterPath,
                        editor
                    )
                }
                // Returns true for every menu item, so no click reaches another handler.
                true
            }
        }

        // The editor is built before the list setups and the bottom-sheet listeners, which all
        // call into it.
        editor = PhotoEditor.Builder(requireContext(), binding.graffitiView)
            .setPinchTextScalable(true).build()
        binding.playerView.setSimpleExoPlayer(player)
        val source = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.fromFile(file))
        // LoopingMediaSource repeats the clip without end, so the preview keeps playing while
        // edits are made.
        player.prepare(LoopingMediaSource(source))
        // Fit the player view to the video once it has been laid out
        binding.playerView.doOnLayout {
            binding.playerView.adapt(player, binding.constraintLayout)
        }
        // Each state the view model emits goes to the "clip" loading dialog.
        viewModel.state.observe(viewLifecycleOwner) { state -> dialog.updateState(state) }

        binding.actionRecyclerView.deployAdapter(
            ItemEditActionInflater,
            ActionListSetup(this, binding)
        )
        // The filter adapter is stored so that save can read dataList and showActionLayout can
        // refresh it.
        adapter = binding.filterLayout.recyclerView
            .deployAdapter(ItemEditFilterInflater, FilterListSetup(this, binding))

        // The view model publishes an output path after an edit. Storing it here makes later music
        // or splice actions use the edited file instead of the original.
        viewModel.path.observe(viewLifecycleOwner) {
            path = it
            updatePlayer(path, binding.toolbar)
        }

        initialBottomFragment()
        initialControlLayout(binding)
    }

    /**
     * Routes bottom-sheet callbacks into the editor: color, opacity and brush size change the
     * brush, and each chosen emoji or sticker bitmap is added as a new layer.
     */
    private fun initialBottomFragment() {
        propertiesBSFragment.setPropertiesChangeListener(object :
            PropertiesBSFragment.Properties {
            override fun onColorChanged(colorCode: Int) {
                editor.setBrushEraserColor(colorCode)
            }

            override fun onOpacityChanged(opacity: Int) {
                editor.setOpacity(opacity)
            }

            override fun onBrushSizeChanged(brushSize: Int) {
                editor.setBrushEraserSize(brushSize)
            }
        })
        emojiBSFragment.setEmojiListener { emojiUnicode -> editor.addEmoji(emojiUnicode) }
        stickerBSFragment.setStickerListener(object : StickerBSFragment.StickerListener {
            override fun onStickerClick(bitmap: Bitmap) {
                editor.addImage(bitmap)
            }
        })

    }

    /**
     * Maps a position in the action list to a tool: 0 speed, 1 filters, 2 text, 3 brush, 4 eraser,
     * 5 emoji, 6 sticker, 7 music overlay, 8 splice. Any other position does nothing.
     */
    internal fun showActionLayout(position: Int, binding: EditFragmentBinding) {
        when (position) {
            0 -> switchControlLayout(binding, binding.speedLayout.root)
            1 -> {
                binding.filterLayout.recyclerView.let {
                    // When the list already has a finished layout, it refreshes at once. Otherwise
                    // the refresh waits for the next layout pass, so it runs after the list has
                    // its size.
                    if (it.isLaidOut && !it.isLayoutRequested)
                        adapter.notifyDataSetChanged()
                    else {
                        it.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself first, so the refresh runs once, not
                                // on every later layout.
                                view.removeOnLayoutChangeListener(this)
                                adapter.notifyDataSetChanged()
                            }
                        })
                    }
                    switchControlLayout(binding, binding.filterLayout.root)
                }
            }
            2 -> {
                // The entered text is added to the overlay in the chosen color.
                TextEditorDialogFragment.show(this)
                    .setOnTextEditorListener(object : TextEditorDialogFragment.TextEditor {
                        override fun onDone(inputText: String, colorCode: Int) {
                            val styleBuilder = TextStyleBuilder()
                            styleBuilder.withTextColor(colorCode)
                            editor.addText(inputText, styleBuilder)
                        }
                    })
            }
            3 -> {
                // Turns drawing mode on before the properties sheet opens, so brush changes apply
                // to strokes drawn next.
                editor.setBrushDrawingMode(true)
                propertiesBSFragment.show(
                    childFragmentManager,
                    propertiesBSFragment.tag
                )
            }
            4 -> {
                editor.brushEraser()
            }
            5 -> emojiBSFragment.show(
                childFragmentManager,
                emojiBSFragment.tag
            )
            6 -> stickerBSFragment.show(
                childFragmentManager,
                stickerBSFragment.tag
            )
            7 -> {
                val pickerMusicFragment = PickerMusicFragment(PickerMusicFragment.MUSIC)
                // The chosen track is overlaid on the current path. The result comes back through
                // viewModel.path.
                pickerMusicFragment.show(childFragmentManager) {
                    viewModel.overlayMusic(path, it.path)
                }
            }
            8 -> {
                val pickerMusicFragment = PickerMusicFragment(PickerMusicFragment.VIDEO)
                // Joins the chosen video to the current one. As with music, the player reloads
                // when the view model emits the new path.
                pickerMusicFragment.show(childFragmentManager) {
                    viewModel.splice(path, it.path)
                }
            }
        }
    }

    /**
     * Keeps path and the toolbar title in step with the file being played, then replaces the
     * player's source with a new looping one.
     */
    private fun updatePlayer(videoPath: String, toolbar: Toolbar) {
        path = videoPath

        val file = File(path)
        toolbar.title = file.name
        val source = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.fromFile(file))
        player.prepare(LoopingMediaSource(source))
    }

    private fun initialControlLayout(binding: EditFragmentBinding) {
        binding.speedLayout.apply {
            close.setOnClickListener { switchControlLayout(binding, binding.speedLayout.root) }
            // The slider value is used directly as the playback speed, so 2.0 previews at double
            // speed. The same value is sent on save.
            slider.addOnChangeListener { _, value, _ ->
                player.playbackParameters = PlaybackParameters(value)
            }
        }
        binding.filterLayout.apply {
            close.setOnClickListener { switchControlLayout(binding, binding.filterLayout.root) }
        }
    }

    /**
     * Toggles a panel. A height of 0 or less is treated as hidden, and the panel's top is pinned
     * to the action list's top so it covers it. Otherwise its top moves to the parent's bottom,
     * pushing it off screen.
     */
    private fun switchControlLayout(binding: EditFragmentBinding, layout: ConstraintLayout) {
        if (layout.height <= 0) {
            constraintSet.clear(layout.id, ConstraintSet.TOP)
            constraintSet.connect(
                layout.id, ConstraintSet.TOP,
                binding.actionRecyclerView.id, ConstraintSet.TOP
            )
        } else {
            constraintSet.clear(layout.id, ConstraintSet.TOP)
            constraintSet.connect(
                layout.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
        }
        // The delayed transition must start before applyTo so the constraint change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(binding.constraintLayout)
        constraintSet.applyTo(binding.constraintLayout)
    }
}
