/*
 * Trims a video to the startMs–endMs range with Mp4Composer and reports each event through
 * callbacks on the returned Processor.
 */
package com.velrinex.trivial.video.clip

import com.velrinex.trivial.Processor
import com.daasuu.mp4compose.composer.Mp4Composer

object VideoClipProcess {
    /**
     * 剪辑视频
     */
    fun clipVideo(
        video: String, dest: String, startMs: Long, endMs: Long,
    ): Processor {
        val processor = Processor()
        // The Processor callbacks are read when each event fires, and unset (null) ones are
        // skipped.
        Mp4Composer(video, dest).trim(startMs, endMs).listener(object : Mp4Composer.Listener {
            override fun onFailed(exception: Exception?) {
                // A null exception still produces the string "null".
                processor.failure?.invoke(exception.toString())
            }

            override fun onProgress(progress: Double) {
                // Converts progress to a truncated percentage, so 0.457 becomes 45.
                processor.progress?.invoke((progress * 100).toInt())
            }

            override fun onCanceled() {
                processor.cancel?.invoke("Cancel")
            }

            override fun onCompleted() {
                processor.completed?.invoke("Completed")
            }
        }).start()
        return processor
    }
}
