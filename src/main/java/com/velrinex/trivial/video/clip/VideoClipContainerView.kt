/*
 * Lets the user pick a time range of a video by dragging two bars over a strip, and scrub through
 * it by dragging the strip. All three touch listeners pause the player on touch down. Releasing
 * either bar calls adjustment, then clipVideo, which turns bar offsets into milliseconds using
 * duration and re-prepares the player with a ClippingMediaSource. totalTranslationX slides the
 * bars, masks and strip together, so positionView stays fixed while the content moves under it.
 * player must be set before any touch arrives.
 */
package com.velrinex.trivial.video.clip

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.velrinex.trivial.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.android.synthetic.main.video_clip_container_layout.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoClipContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Lateinit: every touch listener reads it on touch down, so a touch before it is assigned
     * throws.
     */
    internal lateinit var player: SimpleExoPlayer

    internal lateinit var dataSource: ProgressiveMediaSource

    private var containerDownX = 0f

    /**
     * Touch-down x on the left bar; each move adds event.x minus this value to the bar's
     * translation.
     */
    private var leftDownX = 0f

    internal var rightDownX = 0f

    /**
     * Full video length in milliseconds, used by clipVideo and obtainRange to turn strip offsets
     * into times; while it is 0 both give a 0 to 0 range.
     */
    var duration = 0L

    private val constraintSet by lazy {
        ConstraintSet().also {
            it.clone(findViewById<ConstraintLayout>(R.id.constraintLayout))
        }
    }

    internal val dataSourceFactory: DefaultDataSourceFactory by lazy(DataSourceFactoryInitializer(context))

    internal val dateFormat: SimpleDateFormat by lazy(DateFormatInitializer)

    internal var clipDuration = 0L

    /**
     * Inflates the layout into this view so that synthetic references such as clipLeftBar resolve
     * on this view.
     */
    init {
        inflate(context, R.layout.video_clip_container_layout, this)
    }

    private val leftOnTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                player.playWhenReady = false
                leftDownX = event.x
            }
            MotionEvent.ACTION_UP -> {
                adjustment()
                clipVideo()
            }
            MotionEvent.ACTION_MOVE -> {
                val translationX = event.x - leftDownX

                // The left bar's right edge, after the move, must stay strictly between the
                // strip's left x and the right bar's x; a move that would leave that span is
                // dropped rather than clamped.
                if (clipLeftBar.right.toFloat() + clipLeftBar.translationX + translationX < clipRightBar.x
                    && clipLeftBar.right.toFloat() + clipLeftBar.translationX + translationX > recyclerView.x
                ) {
                    clipLeftBar.translationX += translationX

                    // The mask's width spans from the strip's start to the left bar's right edge,
                    // covering the part that is cut away.
                    maskLeftView.layoutParams.width =
                        (clipLeftBar.right.toFloat() + clipLeftBar.translationX - recyclerView.x).toInt()
                    // Reassigning the same params makes the view request a new layout so the new
                    // width takes effect.
                    maskLeftView.layoutParams = maskLeftView.layoutParams
                }
            }
        }
        // Returns true to consume the event, so the rest of the gesture keeps coming to this
        // listener.
        true
    }

    private val rightOnTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                player.playWhenReady = false

                rightDownX = event.x
            }
            MotionEvent.ACTION_UP -> {
                adjustment()
                clipVideo()
            }
            MotionEvent.ACTION_MOVE -> {
                val translationX = event.x - rightDownX

                // The right bar must stay past the left bar's right edge and before the strip's
                // translated right edge.
                if (clipRightBar.x + translationX
                    > clipLeftBar.right.toFloat() + clipLeftBar.translationX
                ) {
                    if (clipRightBar.x + translationX
                        < recyclerView.right.toFloat() + recyclerView.translationX
                    ) {
                        clipRightBar.translationX += translationX

                        // Width runs from the right bar to the strip's end, masking the cut-off
                        // tail.
                        maskRightView.layoutParams.width =
                            (recyclerView.right.toFloat() + recyclerView.translationX - clipRightBar.x).toInt()
                        maskRightView.layoutParams = maskRightView.layoutParams
                    }
                }
            }
        }
        true
    }

    private val recyclerOnTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                player.playWhenReady = false
                containerDownX = event.x
            }
            // Releasing the strip only realigns the marker; the clip range and the prepared source
            // stay unchanged.
            MotionEvent.ACTION_UP -> {
                adjustment()
            }
            MotionEvent.ACTION_MOVE -> {
                val translationX = event.x - containerDownX
                totalTranslationX(translationX)
                seekProgress()
            }
        }
        true
    }

    internal val playerEventListener = ClipPlayerEventListener()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        clipLeftBar.setOnTouchListener(leftOnTouchListener)

        clipRightBar.setOnTouchListener(rightOnTouchListener)

        recyclerView.setOnTouchListener(recyclerOnTouchListener)
    }

    private fun seekProgress() {
        val leftTail = clipLeftBar.right.toFloat() + clipLeftBar.translationX
        // Seeks only when the marker lies between the bars. For example, left tail 100, right bar
        // 300 and marker 150 give progress 0.25, so a player duration of 8000 seeks to 2000.
        if (positionView.x >= leftTail && positionView.x <= clipRightBar.x) {
            val range = clipRightBar.x - leftTail
            val progress = (positionView.x - leftTail) / range
            val position = (progress * player.duration).toLong()
            player.seekTo(position)

            currentPositionText.text = dateFormat.format(position)
        }
    }

    /**
     * 检测播放游标，使其保证在裁剪框之类
     */
    private fun adjustment() {
        // If the left bar's edge has passed the marker, everything shifts by the negative gap; a
        // left tail of 120 with the marker at 100 gives a delta of -20.
        if (clipLeftBar.right.toFloat() + clipLeftBar.translationX > positionView.x) {
            val delta = positionView.x - (clipLeftBar.right.toFloat() + clipLeftBar.translationX)

            totalTranslationX(delta)
        } else if (clipRightBar.left.toFloat() + clipRightBar.translationX
            < positionView.right.toFloat()
        ) {
            // Otherwise, if the right bar's left edge lies left of the marker's right edge,
            // everything shifts right by that gap.
            val delta = positionView.right.toFloat() - (clipRightBar.left.toFloat() +
                    clipRightBar.translationX)

            totalTranslationX(delta)
        }
    }

    /**
     * The same delta goes to all five views, so their relative layout never changes; positionView
     * alone stays put.
     */
    private fun totalTranslationX(delta: Float) {
        clipLeftBar.translationX += delta

        clipRightBar.translationX += delta

        maskLeftView.translationX += delta

        maskRightView.translationX += delta

        recyclerView.translationX += delta
    }

    private fun clipVideo() {
        // Example: strip from 0 to 1000 with a duration of 10000, a left tail of 200 and the right
        // bar at 700 give a range of 2000 to 7000 ms.
        val range = recyclerView.right.toFloat() + recyclerView.translationX - recyclerView.x

        val newStart = ((clipLeftBar.right.toFloat() + clipLeftBar.translationX
                - recyclerView.x) * duration / range).toLong()

        val newEnd = ((clipRightBar.x - recyclerView.x) * duration / range).toLong()

        // The player is reset before the clipped source is prepared; times are multiplied by 1000
        // because ClippingMediaSource takes microseconds.
        player.stop(true)
        player.prepare(
            ClippingMediaSource(dataSource, newStart * 1000, newEnd * 1000)
        )

        // Lines up the left bar's edge with the marker, matching the reset position 0.
        totalTranslationX(positionView.x - (clipLeftBar.right.toFloat() + clipLeftBar.translationX))

        currentPositionText.text = dateFormat.format(0L)

        // This local shadows the field. A displayed length below 1 ms is shown as 1.
        val clipDuration = newEnd - newStart
        currentDurationText.text = dateFormat.format(
            if (clipDuration < 1) {
                1L
            } else {
                clipDuration
            }
        )
    }

    /**
     * Both overloads launch their task on Dispatchers.IO in the given scope and return its Job;
     * they differ only in the task class and the video argument.
     */
    fun process(video: Uri, player: SimpleExoPlayer, coroutineScope: CoroutineScope) =
        coroutineScope.launch(
            Dispatchers.IO,
            block = ProcessUriTask(this, player, video, coroutineScope)
        )

    fun process(video: String, player: SimpleExoPlayer, coroutineScope: CoroutineScope) =
        coroutineScope.launch(
            Dispatchers.IO,
            block = ProcessPathTask(this, player, video, coroutineScope)
        )

    internal fun monitorPlayProgress(coroutineScope: CoroutineScope) =
        coroutineScope.launch(
            Dispatchers.Default,
            block = MonitorPlayProgressTask(this)
        )

    internal fun updatePlayProgress() {
        // The offset is the bar gap times the played fraction. For example, a gap of 200 at 3000
        // of 6000 gives 100; with the marker and left tail both at 500, the delta is -100, leaving
        // the marker 100 past the bar.
        val range = clipRightBar.x - (clipLeftBar.right.toFloat() + clipLeftBar.translationX)
        val progress = range * (player.currentPosition.toFloat() / player.duration)
        totalTranslationX(
            positionView.x - (clipLeftBar.right.toFloat() + clipLeftBar.translationX) - progress
        )

        currentPositionText.text = dateFormat.format(player.currentPosition)
    }

    /**
     * Uses the same mapping as clipVideo and returns start and end in milliseconds without
     * touching the player.
     */
    fun obtainRange(): Pair<Long, Long> {
        val range = recyclerView.right.toFloat() + recyclerView.translationX - recyclerView.x

        val newStart = ((clipLeftBar.right.toFloat() + clipLeftBar.translationX
                - recyclerView.x) * duration / range).toLong()

        val newEnd = ((clipRightBar.x - recyclerView.x) * duration / range).toLong()
        return Pair(newStart, newEnd)
    }
}
