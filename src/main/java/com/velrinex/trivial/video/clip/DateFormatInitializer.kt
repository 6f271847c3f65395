/*
 * Supplies a new mm:ss SimpleDateFormat set to GMT, so millisecond durations print as elapsed
 * time.
 */
package com.velrinex.trivial.video.clip

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone

internal object DateFormatInitializer : () -> SimpleDateFormat {
    /**
     * Hours are not shown: 3,725,000 ms formats as 02:05.
     */
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.GMT_ZONE }
}
