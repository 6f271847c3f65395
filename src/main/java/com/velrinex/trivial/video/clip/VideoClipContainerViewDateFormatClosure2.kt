package com.velrinex.trivial.video.clip

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone

internal object VideoClipContainerViewDateFormatClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.GMT_ZONE }
}
