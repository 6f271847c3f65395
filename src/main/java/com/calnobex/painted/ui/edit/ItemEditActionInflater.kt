/*
 * Wraps ItemEditActionBinding.inflate as a three-argument function so it can be passed where an
 * inflater is needed. The parent and attach flag pass through unchanged.
 */
package com.calnobex.painted.ui.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnobex.painted.databinding.ItemEditActionBinding

internal object ItemEditActionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemEditActionBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bind: Boolean
    ): ItemEditActionBinding {
        return ItemEditActionBinding.inflate(layoutInflater, viewGroup, bind)
    }
}
