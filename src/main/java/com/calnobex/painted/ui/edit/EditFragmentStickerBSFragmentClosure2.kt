package com.calnobex.painted.ui.edit

import com.velrinex.trivial.video.layer.StickerBSFragment

internal object EditFragmentStickerBSFragmentClosure2 : () -> StickerBSFragment{
    override fun invoke(): StickerBSFragment = StickerBSFragment()
}
