/*
 * Singleton factory function that builds a new StickerBSFragment every time it is invoked.
 */
package com.calnobex.painted.ui.edit

import com.velrinex.trivial.video.layer.StickerBSFragment

internal object StickerBSFragmentInitializer : () -> StickerBSFragment{
    override fun invoke(): StickerBSFragment = StickerBSFragment()
}
