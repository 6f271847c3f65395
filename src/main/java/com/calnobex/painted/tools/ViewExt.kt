/*
 * Sizes a view inside a ConstraintLayout to the video's aspect ratio. It adds a one-shot player
 * listener: on the first state change where the player reports a video format, it computes the
 * ratio, constrains the view's height or width, runs the optional callback and removes itself.
 * State changes without a format leave the listener in place.
 */
package com.calnobex.painted.tools

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

// Resizes the view to the video's aspect ratio once the video format is known
fun View.adapt(player: SimpleExoPlayer,constraintLayout:ConstraintLayout,callback : (() -> Unit)? = null)  {

    player.addListener(object : Player.EventListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            // Captured here because inside run, this refers to the video format.
            val listener = this

            player.videoFormat?.run {
                // Rotated video swaps sides, e.g. 1920x1080 at 90 degrees gives 0.5625.
                val ratio = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    height.toFloat() / width.toFloat()
                } else {
                    width.toFloat() / height.toFloat()
                }

                ConstraintSet().also { set ->
                    set.clone(constraintLayout)
                    // E.g. a 1080x1920 view with ratio 1.78 gives 607.5 < 1920, so only the height
                    // becomes 607; otherwise the width is set to height times ratio.
                    val videoHeight = this@adapt.width / ratio
                    if (videoHeight < this@adapt.height) set.constrainHeight(this@adapt.id, videoHeight.toInt())
                    else set.constrainWidth(this@adapt.id, (this@adapt.height * ratio).toInt())
                    set.applyTo(constraintLayout)
                }

                callback?.invoke()

                player.removeListener(listener)

            }

        }

    })
}
