/*
 * A bottom sheet that offers six sticker bitmaps in a three-column grid, passes the tapped one to
 * the StickerListener and then closes. The bitmaps are filled squares made from STICKER_COLORS the
 * first time the view is built. They are reused if this same fragment builds its view again. Close
 * and done only dismiss.
 */
package com.velrinex.trivial.video.layer

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrinex.trivial.databinding.FragmentBottomStickerEmojiDialogBinding
import com.velrinex.trivial.databinding.RowStickerBinding
import com.velrinex.trivial.tools.deployAdapter

/**
 * A grid of stickers; the tapped one goes to the [StickerListener].
 * The sticker art is a placeholder: plain coloured squares.
 */
class StickerBSFragment : BottomSheetDialogFragment() {

    interface StickerListener {
        fun onStickerClick(bitmap: Bitmap)
    }

    private var stickerListener: StickerListener? = null

    /**
     * Each sticker is a 160 x 160 ARGB_8888 bitmap of 160 * 160 * 4 = 102,400 bytes, so the six
     * take about 600 KB for as long as the fragment holds them.
     */
    private val stickers: List<Bitmap> by lazy {
        STICKER_COLORS.map { color ->
            Bitmap.createBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888)
                .apply { eraseColor(color) }
        }
    }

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
        binding.rvEmoji.deployAdapter<Bitmap, RowStickerBinding>(RowStickerBinding::inflate) {
            // The list is copied but the bitmaps are not, so the listener gets the very instance
            // that the grid shows.
            dataList = stickers.toMutableList()
            layoutManger = GridLayoutManager(context, COLUMNS)
            onBindingView { row, sticker, _ -> row.imgSticker.setImageBitmap(sticker) }
            // With no listener set, a tap only closes the sheet.
            onItemClick { _, sticker, _ ->
                stickerListener?.onStickerClick(sticker)
                dismiss()
            }
        }
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
    }

    fun setStickerListener(stickerListener: StickerListener) {
        this.stickerListener = stickerListener
    }

    private companion object {
        const val COLUMNS = 3
        /**
         * Side length in pixels, whatever the screen density.
         */
        const val STICKER_SIZE = 160

        val STICKER_COLORS = intArrayOf(
            Color.parseColor("#F44336"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#2196F3"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#FF9800")
        )
    }
}
