package com.velrinex.trivial.video.clip

import android.icu.text.SimpleDateFormat

internal object VideoClipContainerViewDateFormatClosure2 : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("mm:ss")
}
