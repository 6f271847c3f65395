package com.calnobex.painted.ui.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditFragmentSpecialInlinedViewModelsClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
