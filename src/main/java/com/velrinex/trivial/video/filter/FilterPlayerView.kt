/*
 * Applies a preview filter to an EPlayerView: a tone curve read from an app asset, or a plain
 * GlFilter when no path is given.
 */
package com.velrinex.trivial.video.filter

import android.content.Context
import com.daasuu.epf.EPlayerView
import com.daasuu.epf.filter.GlFilter
import com.daasuu.epf.filter.GlToneCurveFilter

fun EPlayerView.setFilter(context: Context, filterPath: String) {
    if (filterPath.isBlank()) {
        setGlFilter(GlFilter())
    } else {
        setGlFilter(
            GlToneCurveFilter(
                context.assets.open(
                    filterPath
                )
            )
        )
    }
}
