package com.velrinex.trivial.video.layer

import android.widget.TextView

/**
 * The style of a text added with [PhotoEditor.addText].
 */
class TextStyleBuilder {

    private var textColor: Int? = null

    fun withTextColor(color: Int): TextStyleBuilder {
        textColor = color
        return this
    }

    internal fun applyStyle(textView: TextView) {
        textColor?.let { textView.setTextColor(it) }
    }
}
