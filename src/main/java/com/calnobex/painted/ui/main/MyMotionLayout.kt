/*
 * MotionLayout that takes a gesture away from its children once vertical travel reaches the touch
 * slop; the down event also goes to its own onTouchEvent, so its handling sees the gesture start.
 */
package com.calnobex.painted.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlin.math.abs

class MyMotionLayout @JvmOverloads constructor(context : Context, attrs: AttributeSet?, defStyle: Int = 0)
    : MotionLayout(context, attrs, defStyle){
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private var downY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Either direction counts: with a slop of 8 and a down at y=100, a move to 92
                // intercepts and a move to 93 does not.
                if (abs(event.y - downY) >= touchSlop){
                    downY = event.y
                    return true
                }
            }
            MotionEvent.ACTION_UP -> downY = 0f
        }
        return false
    }
}
