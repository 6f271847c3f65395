/*
 * Prepares a VideoClipContainerView for a video Uri: it assigns the player and a progressive media
 * source, reads duration, size and rotation with MediaMetadataRetriever, and samples one frame
 * every five seconds as scaled thumbnails. It then switches to the main thread to show the
 * thumbnails in a horizontal RecyclerView and to start progress monitoring. Retriever work runs in
 * the caller's context, and only the UI steps switch to Dispatchers.Main. clipDuration starts
 * equal to the full duration.
 */
package com.velrinex.trivial.video.clip

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.trivial.R
import com.velrinex.trivial.databinding.ItemPreviewBitmapBinding
import com.velrinex.trivial.tools.deployAdapter
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProcessUriTask(
    private val view: VideoClipContainerView,
    private val player: SimpleExoPlayer,
    private val video: Uri,
    private val coroutineScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 提取帧率每间隔多久
        val baseSpanTime = 5 * 1000L
        // 提取帧进行显示的高度
        val bitMapProvideHeight = 300

        // The player and media source are set before any extraction; the source is built from the
        // view's dataSourceFactory.
        view.player = player
        // 加载视频时候用的
        view.dataSource = ProgressiveMediaSource
            .Factory(view.dataSourceFactory)
            .createMediaSource(video)
        // 加载帧时候用的
        val mediaMetadataRetriever = MediaMetadataRetriever()

        // A failure here is swallowed and the task goes on.
        runCatching {
            // setDataSource 可能抛出异常,失败时忽略
            mediaMetadataRetriever.setDataSource(view.context, video)
        }

        // A missing duration falls back to 0, so the frame loop below then samples only t = 0.
        view.duration = mediaMetadataRetriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLong() ?: 0L

        // 一开始剪辑时长等于总时长
        view.clipDuration = view.duration

        withContext(Dispatchers.Main) {
            view.findViewById<TextView>(R.id.currentDurationText).text = view.dateFormat.format(view.duration)
        }

        var videoWidth =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: 0
        var videoHeight =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: 0
        // 旋转 90 或 270 度的视频需要互换宽和高
        if (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toInt() in setOf(90, 270)
        ) {
            // Swaps the two values: it holds the old height, videoHeight takes the old width, and
            // the let result becomes the new width.
            videoWidth = videoHeight.let {
                videoHeight = videoWidth
                it
            }
        }

        // Keeps the aspect ratio at 300 px tall; for example, 1920x1080 gives 1920/1080*300 ≈
        // 533.3, which is truncated to 533 when scaling.
        val w = videoWidth.toFloat() / videoHeight.toFloat() * bitMapProvideHeight

        val bitmapList: List<Bitmap> = mutableListOf<Bitmap>().apply {
            var t = 0L
            // The bound is inclusive: a 12,000 ms video is sampled at 0, 5000 and 10000 ms. A null
            // frame is skipped without stopping the loop.
            while (t <= view.duration) {
                // getFrameAtTime 的时间单位是微秒
                mediaMetadataRetriever.getFrameAtTime(t * 1000)?.let {
                    Bitmap.createScaledBitmap(it, w.toInt(), bitMapProvideHeight, true).let { b ->
                        add(b)
                    }
                }
                t += baseSpanTime
            }
        }.map { arrayListOf(it, it, it, it) }.flatten()
        // The retriever is released only after every frame has been read, because getFrameAtTime
        // needs it open.
        mediaMetadataRetriever.release()

        withContext(Dispatchers.Main) {
            // The group is shown only once the thumbnails are ready; requestLayout re-measures the
            // view for the new content.
            view.findViewById<Group>(R.id.totalGroup).visibility = View.VISIBLE
            view.requestLayout()
            view.findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(ItemPreviewBitmapBinding::inflate) {
                layoutManger = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                dataList = bitmapList.toMutableList()
                onBindingView { binding, data, _ ->
                    binding.imageView.setImageBitmap(data)
                }
            }

            // This runs after the adapter is set up. Monitoring uses the constructor's
            // coroutineScope, not the scope passed to invoke.
            player.addListener(view.playerEventListener)

            // 监听播放进度
            view.monitorPlayProgress(coroutineScope)
        }
    }
}
