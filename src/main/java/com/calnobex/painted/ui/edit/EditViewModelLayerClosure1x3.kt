package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState

internal class EditViewModelLayerClosure1x3(
    private val closure: EditViewModelLayerClosure
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        closure.viewModel._state.postValue(LoadState.Loading(it, "Layer..."))
    }
}
