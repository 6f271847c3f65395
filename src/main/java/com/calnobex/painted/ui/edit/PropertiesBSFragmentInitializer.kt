/*
 * Builds a new PropertiesBSFragment on every call, so no instance is ever reused.
 */
package com.calnobex.painted.ui.edit

import com.velrinex.trivial.video.layer.PropertiesBSFragment

internal object PropertiesBSFragmentInitializer : () -> PropertiesBSFragment {

    override fun invoke(): PropertiesBSFragment {
        return PropertiesBSFragment()
    }
}
