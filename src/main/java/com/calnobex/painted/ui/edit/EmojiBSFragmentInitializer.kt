/*
 * Builds a new EmojiBSFragment on every call and caches nothing.
 */
package com.calnobex.painted.ui.edit

import com.velrinex.trivial.video.layer.EmojiBSFragment

internal object EmojiBSFragmentInitializer : () -> EmojiBSFragment {

    override fun invoke(): EmojiBSFragment {
        return EmojiBSFragment()
    }
}
