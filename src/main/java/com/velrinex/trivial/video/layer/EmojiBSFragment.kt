/*
 * A bottom sheet that lists 25 emoji in a five-column grid. Tapping one passes it to the listener
 * set with setEmojiListener and closes the sheet. Close and done both just dismiss, so only a tap
 * on an emoji reports anything. The emoji strings are built from code points once, when the
 * companion is first used.
 */
package com.velrinex.trivial.video.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrinex.trivial.databinding.FragmentBottomStickerEmojiDialogBinding
import com.velrinex.trivial.databinding.RowEmojiBinding
import com.velrinex.trivial.tools.deployAdapter

/**
 * A grid of emoji; the tapped one goes to the emoji listener.
 */
class EmojiBSFragment : BottomSheetDialogFragment() {

    /**
     * Not saved with the fragment state. Until it is set, a tap only closes the sheet.
     */
    private var emojiListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false)
            .apply { initialView(this) }
            .root
    }

    private fun initialView(binding: FragmentBottomStickerEmojiDialogBinding) {
        val context = binding.root.context
        binding.rvEmoji.deployAdapter<String, RowEmojiBinding>(RowEmojiBinding::inflate) {
            dataList = EMOJIS.toMutableList()
            layoutManger = GridLayoutManager(context, COLUMNS)
            onBindingView { row, emoji, _ -> row.txtEmoji.text = emoji }
            // The listener runs before dismiss is called.
            onItemClick { _, emoji, _ ->
                emojiListener?.invoke(emoji)
                dismiss()
            }
        }
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
    }

    fun setEmojiListener(emojiListener: (emojiUnicode: String) -> Unit) {
        this.emojiListener = emojiListener
    }

    private companion object {
        const val COLUMNS = 5

        /**
         * Character.toChars gives one char for a code point up to 0xFFFF, such as 0x2B50, and a
         * surrogate pair above that, such as 0x1F600, which is why each entry is a String.
         */
        val EMOJIS: List<String> = intArrayOf(
            0x1F600, 0x1F602, 0x1F60D, 0x1F60E, 0x1F914,
            0x1F62D, 0x1F621, 0x1F631, 0x1F634, 0x1F607,
            0x1F44D, 0x1F44F, 0x1F64F, 0x1F389, 0x1F525,
            0x2B50, 0x1F308, 0x1F355, 0x1F382, 0x26BD,
            0x1F680, 0x1F431, 0x1F436, 0x1F338, 0x1F381
        ).map { String(Character.toChars(it)) }
    }
}
