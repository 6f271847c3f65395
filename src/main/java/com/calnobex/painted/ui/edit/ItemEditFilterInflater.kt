/*
 * Wraps ItemEditFilterBinding.inflate as a three-argument function so it can be passed where an
 * inflater is needed. The parent and attach flag pass through unchanged.
 */
package com.calnobex.painted.ui.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnobex.painted.databinding.ItemEditFilterBinding

internal object ItemEditFilterInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemEditFilterBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bind: Boolean
    ): ItemEditFilterBinding {
        return ItemEditFilterBinding.inflate(layoutInflater, viewGroup, bind)
    }
}
