package com.calnobex.painted.ui.edit

import com.velrinex.trivial.video.layer.PropertiesBSFragment

internal object EditFragmentPropertiesBSFragmentClosure2 : () -> PropertiesBSFragment {

    override fun invoke(): PropertiesBSFragment {
        return PropertiesBSFragment()
    }
}
