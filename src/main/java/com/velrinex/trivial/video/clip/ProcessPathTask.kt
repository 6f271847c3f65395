/*
 * Prepares a clip editing view for one local video file: it gives the view the player and a
 * progressive media source, then reads duration, size and rotation from the file's metadata. It
 * samples a frame every five seconds, scales each to a fixed height, and shows them in a
 * horizontal list beneath the video. View updates are switched to the main dispatcher, while
 * metadata reading and frame extraction run on whichever dispatcher invoke is called from.
 * Playback listening and progress monitoring start only after the preview list is set up, and
 * monitoring uses the constructor's scope, not the invoke argument.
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

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化 设置播放器等
 *
 * @param player 播放器
 * @param video 视频等路径
 */
internal class ProcessPathTask(
    private val view: VideoClipContainerView,
    private val player: SimpleExoPlayer,
    private val video: String,
    private val coroutineScope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.player = player

        // 获取 dataSource
        ProgressiveMediaSource.Factory(view.dataSourceFactory)
            .createMediaSource(Uri.fromFile(File(video))).also { view.dataSource = it }

        // 取帧间隔
        val FRAME_INTERVAL = 5_000L

        // 渲染视频底部预览的图片View
        val RENDER_BITMAP_HEIGHT = 300

        val mediaMetadataRetriever = MediaMetadataRetriever()
        //使用MediaMetadataRetriever.setDataSource()，获取视频文件
        kotlin.runCatching { mediaMetadataRetriever.setDataSource(video) }

        val duration =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong() ?: 0

        // 获取视频总时长
        view.duration = duration
        // The clip starts out covering the whole video.
        view.clipDuration = view.duration

        withContext(Dispatchers.Main) {
            view.findViewById<TextView>(R.id.currentDurationText).text =
                view.dateFormat.format(view.duration)
        }

        // 视频宽高
        var videoWidth =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: 0
        var videoHeight =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: 0

        // 视频旋转角度
        val rotation =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toInt() ?: 0

        // 判断视频是否旋转，从而调整 width 和 height
        if (rotation == 90 || rotation == 270) {
            // 切换宽高位置
            val temp = videoHeight
            // Rotation of 90 or 270 swaps the values so the strip follows the displayed
            // orientation, e.g. a 1920x1080 file with rotation 90 becomes 1080 wide and 1920 high.
            videoHeight = videoWidth
            videoWidth = temp
        }

        // Keeps the frame's aspect ratio at a fixed height; for 1080x1920 this gives 1080 / 1920 *
        // 300 = 168.75, truncated to 168 below.
        val bitmapWidth = videoWidth / videoHeight.toFloat() * RENDER_BITMAP_HEIGHT

        val bitmapList = mutableListOf<Bitmap>()

        var position = 0L
        // The bound is inclusive, so a duration of 0 still samples position 0, and 12000 ms
        // samples 0, 5000 and 10000.
        while (position <= view.duration) {
            // Position is in milliseconds but getFrameAtTime takes microseconds, hence the factor
            // of 1000.
            val frame = mediaMetadataRetriever.getFrameAtTime(position * 1000)
            // Frames that cannot be read are skipped, so the list can hold fewer entries than
            // sample positions.
            if (frame != null) {
                bitmapList.add(
                    Bitmap.createScaledBitmap(
                        frame, bitmapWidth.toInt(), RENDER_BITMAP_HEIGHT, true
                    )
                )
            }
            position += FRAME_INTERVAL
        }
        // Released only after every frame has been extracted; the retriever is not used past this
        // point.
        mediaMetadataRetriever.release()

        // 重复元素
        val renderBitmapList = mutableListOf<Bitmap>()
        // Each frame appears four times in a row, so three sampled frames become twelve list
        // items.
        bitmapList.map {
            arrayListOf(it, it, it, it)
        }.forEach { renderBitmapList += it }

        withContext(Dispatchers.Main) {
            // 显示底部面板
            view.findViewById<Group>(R.id.totalGroup).visibility = View.VISIBLE

            // 调整尺寸
            view.requestLayout()

            // 视频下的预览view
            view.findViewById<RecyclerView>(R.id.recyclerView)
                .deployAdapter(ItemPreviewBitmapBinding::inflate) {
                    layoutManger = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                    dataList = renderBitmapList
                    onBindingView { binding, bitmap, _ ->
                        binding.imageView.setImageBitmap(bitmap)
                    }
                }

            // The listener is added only after the preview list and layout are set up.
            player.addListener(view.playerEventListener)

            view.monitorPlayProgress(coroutineScope)
        }
    }
}
