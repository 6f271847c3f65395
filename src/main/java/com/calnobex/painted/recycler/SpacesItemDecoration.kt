/*
 * Gives every item the same offsets, even the last one in a row or column, and none on its left or
 * top.
 */
package com.calnobex.painted.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * item之间的间距
 * [horizontal]为右侧间距，[vertical]为底部间距
 */
class SpacesItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontal, vertical)
    }
}
