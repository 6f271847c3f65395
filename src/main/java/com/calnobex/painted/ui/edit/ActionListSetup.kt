/*
 * Configures the horizontal strip of edit tools: it loads nine fixed icon-and-label entries, binds
 * each entry's icon and text, and bounces chosen entries into place according to fragment.action.
 * A tap passes the tapped position and the screen binding to fragment.showActionLayout. The bounce
 * cases pick entries by index, so the order of the list and the cases in the binder must change
 * together.
 */
package com.calnobex.painted.ui.edit

import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.springAnimationOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.painted.R
import com.calnobex.painted.databinding.EditFragmentBinding
import com.calnobex.painted.databinding.ItemEditActionBinding
import com.calnobex.painted.recycler.AdapterConfig

internal class ActionListSetup(private val fragment: EditFragment, private val binding: EditFragmentBinding) :
    (AdapterConfig<EditAction, ItemEditActionBinding>) -> Unit {

    override fun invoke(config: AdapterConfig<EditAction, ItemEditActionBinding>) {
        // The list scrolls left to right and is not reversed.
        config.layoutManger = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)

        // The indexes are fixed by this order: actions 1 to 3 bounce entries 0 to 2, action 4
        // bounces entries 3 to 6, and actions 5 and 6 bounce entries 7 and 8.
        config.withItems(
            arrayListOf(
                EditAction(
                    R.drawable.ic_baseline_speed,
                    "变速"
                ),
                EditAction(
                    R.drawable.ic_baseline_movie_filter,
                    "滤镜"
                ),
                EditAction(
                    R.drawable.ic_baseline_text_fields,
                    "字幕"
                ),
                EditAction(
                    R.drawable.ic_baseline_brush,
                    "涂鸦"
                ),
                EditAction(
                    R.drawable.ic_eraser,
                    "橡皮"
                ),
                EditAction(
                    R.drawable.ic_baseline_emoji_emotions,
                    "Emoji"
                ),
                EditAction(
                    R.drawable.ic_baseline_photo_sticker,
                    "贴纸"
                ),
                EditAction(
                    R.drawable.ic_baseline_music_video,
                    "音乐"
                ),
                EditAction(
                    R.drawable.ic_baseline_vertical_split,
                    "拼接"
                )
            )
        )

        // Every animation started in the binder shares this one spring. Final position 0 returns
        // the item to its laid-out offset, and low stiffness with a high-bounce damping ratio
        // gives a slow settle that overshoots.
        val spring = SpringForce()
        spring.finalPosition = 0F
        spring.stiffness = SpringForce.STIFFNESS_LOW
        spring.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY

        // This runs each time an item is bound, so the bounce plays again whenever RecyclerView
        // rebinds an entry, for example after it scrolls back into view.
        config.onBindingView { itemBinding, item, position ->
            itemBinding.apply {
                image.setImageResource(item.imageRes)
                name.text = item.name
                // Bounce in the item(s) belonging to the current action
                when (fragment.action) {

                    1,
                    2,
                    3 -> {
                        // Action 1 maps to position 0 and action 3 maps to position 2.
                        if (position == fragment.action - 1) {
                            // The animation drives translationY through this setter and getter. It
                            // starts 100 pixels above the resting place and springs down to 0.
                            springAnimationOf(
                                { itemLayout.translationY = it },
                                { itemLayout.translationY }
                            ).setStartValue(-100F)
                                .setSpring(spring)
                                .start()

                        }
                    }
                    4 -> {
                        // Entries in this group start from staggered heights: position 3 starts at
                        // -160 and position 6 at -220, so later entries fall from higher up.
                        if (position in listOf(3, 4, 5, 6)) {
                            springAnimationOf(
                                { itemLayout.translationY = it },
                                { itemLayout.translationY }
                            ).setStartValue(-100F - position * 20)
                                .setSpring(spring)
                                .start()
                        }
                    }
                    5,
                    6 -> {
                        // Action 5 maps to position 7 and action 6 maps to position 8.
                        if (position == fragment.action + 2) {
                            springAnimationOf(
                                { itemLayout.translationY = it },
                                { itemLayout.translationY }
                            ).setStartValue(-100F)
                                .setSpring(spring)
                                .start()
                        }
                    }
                    else -> {}
                }
            }
        }

        // Only the position is forwarded, and the clicked item is ignored.
        config.onItemClick { _, _, position ->
            fragment.showActionLayout(position, binding)
        }
    }
}
