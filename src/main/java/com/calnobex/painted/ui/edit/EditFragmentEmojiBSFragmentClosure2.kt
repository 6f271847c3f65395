package com.calnobex.painted.ui.edit

import com.velrinex.trivial.video.layer.EmojiBSFragment

internal object EditFragmentEmojiBSFragmentClosure2 : () -> EmojiBSFragment {

    override fun invoke(): EmojiBSFragment {
        return EmojiBSFragment()
    }
}
