/*
 * Fits a view inside a ConstraintLayout to the aspect ratio of the player's video once a video
 * format is known, then removes its own listener.
 */
package com.velrinex.trivial.tools

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * 自适应视频窗口大小
 * @receiver View
 * @param player SimpleExoPlayer
 * @param constraintLayout ConstraintLayout
 * @param callback ()-> Unit
 */
fun View.adapt(
    player: SimpleExoPlayer,
    constraintLayout: ConstraintLayout,
    callback: (() -> Unit)? = null
) {
  player.addListener(object : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      val format = player.videoFormat ?: return
      // A 90 or 270 degree rotation swaps the sides, so 1920x1080 rotated 90 gives 1080/1920 =
      // 0.5625.
      val ratio: Float = if (format.rotationDegrees == 90 || format.rotationDegrees == 270) {
        format.height.toFloat() / format.width
      } else {
        format.width.toFloat() / format.height
      }
      val set = ConstraintSet()
      set.clone(constraintLayout)
      // At full width with ratio 1.78, a 1080-wide view needs 607 px of height; if that fits, only
      // height is constrained, else width shrinks to height * ratio.
      val videoHeight = width.toFloat() / ratio
      if (videoHeight < height) {
        set.constrainHeight(id, videoHeight.toInt())
      } else {
        set.constrainWidth(id, (height * ratio).toInt())
      }
      set.applyTo(constraintLayout)
      callback?.invoke()
      player.removeListener(this)
    }
  })
}
