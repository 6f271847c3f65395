/*
 * Keeps finished strokes in a list and the stroke under the finger in current. onTouchEvent
 * extends current's path, and finishStroke moves it into the list. Each stroke gets its Paint from
 * obtainPaint at ACTION_DOWN, so changes to colour, size, opacity or eraser only affect strokes
 * that start afterwards. Turning drawingMode off ends any stroke still in progress, and onDraw
 * redraws every stored stroke each time.
 */
package com.velrinex.trivial.video.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View

/**
 * The drawing surface of [PhotoEditorView]: keeps every stroke as a path with its own paint.
 * Strokes are drawn into a layer of their own, so eraser (CLEAR) strokes leave transparent pixels.
 */
internal class BrushDrawingView(context: Context) : View(context) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = mutableListOf<Stroke>()
    private var current: Stroke? = null
    /**
     * Set by any ACTION_MOVE. A stroke without one counts as a tap in finishStroke.
     */
    private var moved = false

    var drawingMode = false
        set(value) {
            field = value
            // Switching off keeps the unfinished stroke as it stands: with no event, no end point
            // is added.
            if (!value) finishStroke(null)
        }

    var erasing = false

    var brushColor = Color.BLACK

    // 0..100
    var brushOpacity = 100

    var brushSize = 25f

    private fun obtainPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = brushSize
        if (erasing) {
            // The eraser paint has no colour, because CLEAR wipes the layer's pixels under the
            // path, earlier strokes included.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            color = brushColor
            // Scales the colour's own alpha by the opacity percent, clamped to 0..100 first: an
            // opaque colour (255) at 40 gives 255 * 40 / 100 = 102. This comes after color, whose
            // setter also sets the alpha.
            alpha = Color.alpha(brushColor) * brushOpacity.coerceIn(0, 100) / 100
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false outside drawing mode leaves the touch to other views.
        if (!drawingMode) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = Stroke(Path().apply { moveTo(x, y) }, obtainPaint())
                moved = false
            }
            // Without a stroke begun by ACTION_DOWN, moves are ignored.
            MotionEvent.ACTION_MOVE -> current?.path?.let { path ->
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(x, y)
                moved = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finishStroke(event)
        }
        invalidate()
        return true
    }

    private fun finishStroke(event: MotionEvent?) {
        val stroke = current ?: return
        if (event != null) {
            // A tap leaves a dot
            if (moved) stroke.path.lineTo(event.x, event.y)
            else stroke.path.lineTo(event.x + 0.1f, event.y)
        }
        strokes.add(stroke)
        current = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With nothing to draw, this skips creating the offscreen layer.
        if (strokes.isEmpty() && current == null) return
        val count = canvas.saveLayer(null, null)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
        // The stroke in progress is drawn last, so an eraser already clears while the finger
        // moves.
        current?.let { canvas.drawPath(it.path, it.paint) }
        canvas.restoreToCount(count)
    }
}
