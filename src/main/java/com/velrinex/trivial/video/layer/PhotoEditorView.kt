package com.velrinex.trivial.video.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.max

/**
 * The layer lying over the player: a drawing surface for strokes, and above it
 * the text, emoji and image views that [PhotoEditor] adds.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val brushDrawingView = BrushDrawingView(context)

    init {
        addView(brushDrawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    // In brush mode every touch draws, even over the added views
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        brushDrawingView.drawingMode || super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!brushDrawingView.drawingMode) return super.onTouchEvent(event)
        val offsetX = (scrollX - brushDrawingView.left).toFloat()
        val offsetY = (scrollY - brushDrawingView.top).toFloat()
        event.offsetLocation(offsetX, offsetY)
        val handled = brushDrawingView.onTouchEvent(event)
        event.offsetLocation(-offsetX, -offsetY)
        return handled
    }

    /**
     * Draws the layer (the children, not this view's background) into a transparent bitmap of
     * [frameWidth] x [frameHeight]: the view is scaled so that a frame of that shape, fitted in the
     * middle of the view, fills the bitmap.
     */
    internal fun drawLayer(frameWidth: Int, frameHeight: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        if (width > 0 && height > 0) {
            val canvas = Canvas(bitmap)
            val scale = max(frameWidth / width.toFloat(), frameHeight / height.toFloat())
            canvas.translate(frameWidth / 2f, frameHeight / 2f)
            canvas.scale(scale, scale)
            canvas.translate(-width / 2f, -height / 2f)
            dispatchDraw(canvas)
        }
        return bitmap
    }
}
