/*
 * Runs video edits through mobile-ffmpeg: reversing, scaling, cropping, rotating, watermarking,
 * speed change, audio replacement, joining, logo removal and container conversion. Each public
 * method creates a Processor and stores it in mProcessor, probes the input length into duration,
 * and starts FFmpeg.executeAsync. It returns the Processor at once, and its completed or failure
 * callback fires later. A statistics callback registered in init reads those two shared fields to
 * report percent progress, and each completion calls unregisterListener to clear them. Because the
 * state is one pair of object-level fields, progress is tracked for only the most recently started
 * job.
 */
package com.velrinex.trivial.video.basic

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.velrinex.trivial.Processor
import java.io.File

object VideoBasicProcess {

    /**
     * Extensions that formatVideo compares against the destination suffix; the comparison is exact
     * string equality, so the case matters.
     */
    const val AVI = "avi"
    const val MOV = "mov"
    const val FLV = "flv"
    const val MKV = "mkv"
    const val MPEG = "mpeg"
    const val WEBM = "webm"
    const val V3GP = "3gp"
    const val MTS = "mts"
    const val MPG = "mpg"


    /**
     * Processor of the latest started job; the statistics callback reports progress to it until
     * unregisterListener clears it.
     */
    private var mProcessor: Processor? = null
    /**
     * Input length in seconds as reported by FFprobe; while null, no progress is reported.
     */
    private var duration: Double? = null

    /**
     * Runs on first use of the object, so the callback is registered before any method body here
     * executes.
     */
    init {
        // 开启统计回调
        Config.enableStatisticsCallback { newStatistics ->
            val duration = duration
            // Copies the mutable fields into locals so the null checks smart-cast and stay valid
            // even if unregisterListener clears the fields meanwhile.
            val processor = mProcessor
            if (duration != null && processor != null) {
                // 百分比 = 已处理时间(毫秒) / 10 / 总秒数
                val rate: Double = newStatistics.time / 10.0 / duration
                // Drops zero, negative and over-100 values; a zero duration yields Infinity or
                // NaN, which also fails this test. toInt truncates, so 37.9 reports 37.
                if (rate > 0 && rate <= 100) processor.progress?.invoke(rate.toInt())
            }
        }
    }

    fun reverse(video: String, dest: String): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        // The probe runs synchronously on the caller's thread and sits outside runCatching, so its
        // exceptions reach the caller. Missing information leaves duration null and disables
        // progress.
        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        // Catches only exceptions thrown while starting the command; an ffmpeg failure arrives
        // through returnCode instead.
        runCatching {
            // 视频反转
            // (无音频) ffmpeg -i 'xx.mp4' -vf reverse -pix_fmt yuv420p -y '/xx/yy/output.mp4'
            val cmd = "-i '$video' -vf reverse -pix_fmt yuv420p -y '$dest'"
            // 反转 执行回调
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                // The fixed strings "success" and "failure" carry no detail about the ffmpeg
                // error.
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                // A throwable without a message is reported as the text "null".
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * The scale filter resizes to exactly width by height, and -y overwrites an existing dest.
     */
    fun changeResolution(video: String, dest: String, width: Int, height: Int): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // 分辨率转换
            val cmd = "-i '$video' -vf scale=$width:$height -y '$dest'"
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * The crop filter takes width:height:x:y, so the arguments are reordered relative to this
     * method's parameters.
     */
    fun crop(
        video: String,
        dest: String,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // 裁剪区域: crop=宽:高:x:y
            val cmd =
                "-i '$video' -vf crop=$width:$height:$x:$y -y '$dest'"
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    fun spin(video: String, dest: String, angle: Float): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // ffmpeg -i input -vf "rotate='60*PI/180'" output.mp4
            val newAngle = 180 / angle
            val cmd = "-i '$video' -vf rotate=PI/$newAngle -y '$dest'"
            // 旋转 执行回调
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * The overlay is centred: for a 1280x720 video and a 200x100 picture, the offsets are
     * (1280-200)/2 = 540 and (720-100)/2 = 310.
     */
    fun mask(video: String, dest: String, picture: String): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // ffmpeg -i test.avi -vf "movie=logo.png,scale=64:64 [watermask];[in][watermask] overlay=30:10 [out]" output.avi
            // ffmpeg -i test.avi -i logo.png -filter_complex overlay output.avi
            //  (居中) ffmpeg -i xx.mp4 -i logo.png -filter_complex overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2 '/xx/xx/output.mp4'
            val cmd =
                "-i '$video' -i '$picture' -filter_complex overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2 -y '$dest'"
            // 水印 执行回调
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    fun speed(video: String, dest: String, speed: Float): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // 音轨不变 ffmpeg -i xx.mp4 -filter_complex '[0:v]setpts=0.5*PTS[v];[0:a]atrim=0:10,asetpts=PTS-STARTPTS[a]' -map '[v]' -map '[a]' -b:v 1500k out.mp4
            // 音轨，视频同时变 ffmpeg -y -i input.mp4 -vf "setpts=0.5*PTS" -af "atempo=2.0" output.mp4
            val cmd = "-y -i '$video' -vf setpts=PTS/$speed -af atempo=$speed '$dest'"
            // 变速 执行回调
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * Takes the video stream of the first input and the audio stream of the second, and copies
     * both without re-encoding.
     */
    fun music(video: String, dest: String, audio: String): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // ffmpeg -i test.mp4 -i jidiao.mp3 -c copy '/xx/yy/new.mp4'
            val cmd = "-y -i '$video' -i '$audio' -map 0:v -map 1:a -c copy '$dest'"
            // 添加背景音乐 执行回调
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * Joins the inputs in list order. Each one is first remuxed into tempPath as index.ts, then
     * the parts are joined with ffmpeg's concat protocol.
     */
    fun splice(tempPath: String, videos: List<String>, dest: String): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        var totalDuration = 0.0

        // Sums the lengths of all inputs; an input without probe information counts as 0.
        videos.forEach { video ->
            totalDuration += FFprobe.getMediaInformation(video)?.duration?.toDouble() ?: 0.0
        }

        runCatching {
            // ffmpeg -y -i 1.ts -vcodec copy -acodec copy -vbsf h264_mp4toannexb 2.ts
            // ffmpeg -y -i 2.ts -vcodec copy -acodec copy -vbsf h264_mp4toannexb 4.ts
            // ffmpeg -y -i "concat:1.ts|2.ts" -acodec copy -vcodec copy -absf aac_adtstoasc 5.ts
            val builder = StringBuilder()
            val paths = ArrayList<String>()
            // Becomes false if any remux fails. The loop still continues, and the final callback
            // then reports failure even when the join succeeds.
            var converted = true

            videos.forEachIndexed { index, s ->
                val newPath = File(tempPath, "$index.ts").also {
                    // Files are named by list position, so an earlier run's 0.ts, 1.ts and so on
                    // in the same tempPath are overwritten by -y.
                    it.createNewFile()
                }
                // FFmpeg.execute is synchronous, so the caller's thread blocks for each remux
                // before the asynchronous join starts.
                if (FFmpeg.execute("-i '$s' -vcodec copy -acodec copy -y '${newPath.absolutePath}'") != RETURN_CODE_SUCCESS) converted = false
                paths.add(newPath.absolutePath)
            }

            // Builds the concat list, for example "/t/0.ts|/t/1.ts" for two inputs.
            paths.forEachIndexed { index, s ->
                if (index == 0) {
                    builder.append(s)
                } else {
                    builder.append("|$s")
                }
            }

            // Assigned after the remux loop, so join progress is measured against the summed
            // length of all inputs.
            duration = totalDuration

            // -y -i "concat:1.MP4.ts|2.MP4.ts"  -acodec copy -vcodec copy -absf aac_adtstoasc output.mp4
            val cmd =
                "-i \"concat:$builder\" -acodec copy -vcodec copy -absf aac_adtstoasc -y '$dest'"
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (converted && returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * The delogo filter fills the rectangle at x,y of size width by height from its surrounding
     * pixels; show=0 draws no outline around it.
     */
    fun deLogo(video: String, dest: String, x: Int, y: Int, width: Int, height: Int): Processor {
        val processor = Processor().also {
            mProcessor = it
        }

        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        runCatching {
            // ffmpeg -i '/xx/xx/xx.mp4' -vf delogo=x=100:y=100:w=200:h=50:show=1
            // -vf delogo=205:5:110:50:show=1 去掉右上角logo
            val cmd = "-i '$video' -vf delogo=x=$x:y=$y:w=$width:h=$height:show=0 -y '$dest'"

            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure { processor.failure?.invoke(it.message.toString()) }

        return processor
    }

    /**
     * An unsupported suffix throws before any Processor is created, leaving duration set from the
     * probe and mProcessor unchanged.
     */
    @Throws(Throwable::class)
    fun formatVideo(video: String, dest: String): Processor {
        val mediaInformation = FFprobe.getMediaInformation(video)
        this.duration = mediaInformation?.duration?.toDouble()

        // Takes the text after the last dot, for example "mkv" from "/a/b.mkv". A path without a
        // dot yields the whole string, which matches no case and throws.
        val suffix = dest.split(".").last()
        val cmd: String
        when (suffix) {
            // MPEG and MPG share the same command using the dvd muxer.
            MPEG -> {
                // ffmpeg -y -i '$video' -f dvd '$dest'
                cmd = "-y -i '$video' -f dvd '$dest'"
            }
            // Produces H.263 video at 176x144 with mono 8 kHz audio at 12.20k bitrate.
            V3GP -> {
                // ffmpeg -y -i '$video' -vcodec h263 -ar 8000 -b:a 12.20k -ac 1 -s 176x144 '$dest'
                cmd = "-y -i '$video' -vcodec h263 -ar 8000 -b:a 12.20k -ac 1 -s 176x144 '$dest'"
            }
            FLV -> {
                // ffmpeg -y -i '$video' -f flv -ar 44100 '$dest'
                cmd = "-y -i '$video' -f flv -ar 44100 '$dest'"
            }
            // 扩展名 .avi
            AVI -> {
                // AVI, MKV, MOV and WEBM pass no codec options, so ffmpeg picks its defaults from
                // the extension.
                cmd = "-y -i '$video' '$dest'"
            }
            // 扩展名：.mpg
            MPG -> {
                // ffmpeg -y -i '$video' -f dvd '$dest'
                cmd = "-y -i '$video' -f dvd '$dest'"
            }
            // 扩展名：.mkv
            MKV -> {
                cmd = "-y -i '$video' '$dest'"
            }
            // 扩展名：.mov
            MOV -> {
                cmd = "-y -i '$video' '$dest'"
            }
            // 扩展名：.mts
            MTS -> {
                // Encodes H.264 at 30000/1001 (about 29.97) frames per second and 21M video
                // bitrate, with AC-3 audio.
                cmd =
                    "-y -i '$video' -vcodec libx264 -r 30000/1001 -b:v 21M -acodec ac3 '$dest'"
            }
            // 支持 VP8 视频编解码器的 HTML5 视频的格式
            WEBM -> {
                cmd = "-y -i '$video' '$dest'"
            }
            else -> throw Throwable("暂不支持 该格式")
        }
        return format(cmd)
    }

    /**
     * Same start-and-complete pattern as the other methods, except that duration has already been
     * set by formatVideo.
     */
    private fun format(cmd: String): Processor {
        val processor = Processor().also {
            mProcessor = it
        }
        runCatching {
            FFmpeg.executeAsync(
                cmd
            ) { _, returnCode ->
                unregisterListener()
                if (returnCode == RETURN_CODE_SUCCESS) {
                    processor.completed?.invoke("success")
                } else {
                    processor.failure?.invoke("failure")
                }
            }
        }.onFailure {
                processor.failure?.invoke(it.message.toString())
            }

        return processor
    }

    /**
     * Called first in every completion callback, before completed or failure runs. A job started
     * from inside those callbacks therefore keeps its fields instead of having them cleared.
     */
    internal fun unregisterListener() {
        duration = null
        mProcessor = null
    }
}
