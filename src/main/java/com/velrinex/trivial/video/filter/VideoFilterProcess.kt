/*
 * Offers a fixed list of filter choices and renders a video file to a new file with the chosen
 * tone curve through Mp4Composer. processVideo builds the filter, starts composing, and returns a
 * Processor at once. Composer events are forwarded to whichever Processor callbacks are set.
 * Filter paths are asset paths, matching the filterPath of the entries from obtainFilters, and a
 * blank path gives an unfiltered copy.
 */
package com.velrinex.trivial.video.filter

import android.content.Context
import com.velrinex.trivial.Processor
import com.velrinex.trivial.R
import com.daasuu.mp4compose.FillMode
import com.daasuu.mp4compose.composer.Mp4Composer
import com.daasuu.mp4compose.filter.GlFilter
import com.daasuu.mp4compose.filter.GlToneCurveFilter

class VideoFilterProcess(private val context: Context) {

    companion object {
        const val STATE_PROCESSING = 0
        const val STATE_CANCEL = 1
        const val STATE_COMPLETED = 2
        const val STATE_FAIL = -1
    }


    /**
     * Built on first access and then reused. The first entry has a blank path, so choosing it
     * yields the plain GlFilter in both preview and export. Each other path names an .acv curve
     * file under the assets filters folder.
     */
    private val previews by lazy {
        listOf(
            PreviewFilter("无滤镜",R.drawable.filter, ""),
            PreviewFilter("余辉", R.drawable.afterglow, "filters/afterglow.acv"),
            PreviewFilter("仙境", R.drawable.alice_in_wonderland, "filters/alice_in_wonderland.acv"),
            PreviewFilter("琥珀色", R.drawable.ambers, "filters/ambers.acv"),
            PreviewFilter("极光", R.drawable.aurora, "filters/aurora.acv"),
            PreviewFilter("蓝罂粟", R.drawable.blue_poppies, "filters/blue_poppies.acv"),
            PreviewFilter("蓝黄色", R.drawable.blue_yellow_field, "filters/blue_yellow_field.acv"),
            PreviewFilter("carousel", R.drawable.carousel, "filters/carousel.acv"),
            PreviewFilter("寒冷", R.drawable.cold_desert, "filters/cold_desert.acv"),
            PreviewFilter("冷漠的心", R.drawable.cold_heart, "filters/cold_heart.acv"),
            PreviewFilter("数码电影", R.drawable.digital_film, "filters/digital_film.acv"),
            PreviewFilter("记录片", R.drawable.documentary, "filters/documentary.acv"),
            PreviewFilter("电气", R.drawable.electric, "filters/electric.acv"),
            PreviewFilter("鬼魂", R.drawable.ghosts_in_your_head, "filters/ghosts_in_your_head.acv"),
            PreviewFilter("魔力", R.drawable.good_luck_charm, "filters/good_luck_charm.acv"),
            PreviewFilter("绿色", R.drawable.green_envy, "filters/green_envy.acv"),
            PreviewFilter("蜂鸟", R.drawable.hummingbirds, "filters/hummingbirds.acv"),
            PreviewFilter("亲亲", R.drawable.kiss_kiss, "filters/kiss_kiss.acv"),
            PreviewFilter("布鲁斯", R.drawable.left_hand_blues, "filters/left_hand_blues.acv"),
            PreviewFilter("轻快", R.drawable.light_parades, "filters/light_parades.acv"),
            PreviewFilter("卢拉比", R.drawable.lullabye, "filters/lullabye.acv"),
            PreviewFilter("飞蛾的翅膀", R.drawable.moth_wings, "filters/moth_wings.acv"),
            PreviewFilter("旧明信片1", R.drawable.old_postcards_01, "filters/old_postcards_01.acv"),
            PreviewFilter("旧明信片2", R.drawable.old_postcards_02, "filters/old_postcards_02.acv"),
            PreviewFilter("孔雀羽毛", R.drawable.peacock_feathers, "filters/peacock_feathers.acv"),
            PreviewFilter("手枪", R.drawable.pistol, "filters/pistol.acv"),
            PreviewFilter("布娃娃", R.drawable.ragdoll, "filters/ragdoll.acv"),
            PreviewFilter("玫瑰1", R.drawable.rose_thorns_01, "filters/rose_thorns_01.acv"),
            PreviewFilter("玫瑰2", R.drawable.rose_thorns_02, "filters/rose_thorns_02.acv"),
            PreviewFilter("自由", R.drawable.set_you_free, "filters/set_you_free.acv"),
            PreviewFilter("白雪", R.drawable.snow_white, "filters/snow_white.acv"),
            PreviewFilter("海洋", R.drawable.toes_in_the_ocean, "filters/toes_in_the_ocean.acv"),
            PreviewFilter("狂野", R.drawable.wild_at_heart, "filters/wild_at_heart.acv"),
            PreviewFilter("温暖", R.drawable.window_warmth, "filters/window_warmth.acv")
        )
    }


    /**
     * Returns the same list instance on each call.
     */
    fun obtainFilters() = previews


    /**
     * video and destPath go straight to Mp4Composer as file paths. filterPath is opened from
     * assets, so a non-blank path that is missing there throws on the calling thread before
     * composing starts.
     */
    fun processVideo(
        video: String,
        destPath: String,
        filterPath: String
    ): Processor {
        val processor = Processor()

        // PRESERVE_ASPECT_FIT scales each frame to fit the output without cropping.
        Mp4Composer(video, destPath)
            .fillMode(FillMode.PRESERVE_ASPECT_FIT)
            .filter(
                if (filterPath.isBlank()) GlFilter() else GlToneCurveFilter(
                    context.assets.open(filterPath)
                )
            )
            .listener(object : Mp4Composer.Listener {
                override fun onCompleted() {
                    // Completion and cancel pass an empty string, so their message carries no
                    // data.
                    processor.completed?.invoke("")
                }

                override fun onFailed(exception: Exception?) {
                    // A null exception becomes the text "null", since toString on a nullable
                    // receiver never throws.
                    processor.failure?.invoke(exception.toString())
                }

                override fun onCanceled() {
                    processor.cancel?.invoke("")
                }

                override fun onProgress(progress: Double) {
                    // Converts the 0 to 1 fraction to a whole percent, truncating: 0.456 becomes
                    // 45.
                    processor.progress?.invoke((progress * 100).toInt())
                }

            })
            .start()

        // Returned right after start, so callers must attach callbacks promptly; any event raised
        // while its callback is still null is dropped.
        return processor
    }
}
