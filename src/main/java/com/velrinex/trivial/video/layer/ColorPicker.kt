/*
 * Fills a RecyclerView with a horizontal row of round swatches, one for each colour in
 * PICKER_COLORS, and passes the colour of a tapped swatch to picked. The list, layout manager,
 * item binding and click handler are all set through deployAdapter.
 */
package com.velrinex.trivial.video.layer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.trivial.databinding.ColorPickerItemListBinding
import com.velrinex.trivial.tools.deployAdapter

// The colours offered by the text and brush pickers
internal val PICKER_COLORS: List<Int> = listOf(
    Color.WHITE,
    Color.BLACK,
    Color.parseColor("#F44336"),
    Color.parseColor("#FF9800"),
    Color.parseColor("#FFEB3B"),
    Color.parseColor("#4CAF50"),
    Color.parseColor("#00BCD4"),
    Color.parseColor("#2196F3"),
    Color.parseColor("#9C27B0"),
    Color.parseColor("#E91E63")
)

/** Shows [PICKER_COLORS] in a horizontal row; [picked] receives the tapped colour. */
internal fun RecyclerView.deployColorPicker(picked: (Int) -> Unit) {
    val density = resources.displayMetrics.density
    val recyclerView = this
    deployAdapter<Int, ColorPickerItemListBinding>(ColorPickerItemListBinding::inflate) {
        // toMutableList makes a new list, so changes to the adapter's list leave PICKER_COLORS as
        // it is.
        dataList = PICKER_COLORS.toMutableList()
        layoutManger = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        onBindingView { binding, color, _ ->
            binding.colorPickerView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
                // A 1 dp grey ring rounded to whole pixels, which gives light swatches a visible
                // edge: at density 2.75, (2.75 + 0.5).toInt() = 3 px.
                setStroke((density + 0.5f).toInt(), Color.GRAY)
            }
        }
        onItemClick { _, color, _ -> picked(color) }
    }
}
