package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState

internal class EditViewModelLayerClosure1x2(
    private val closure: EditViewModelLayerClosure
) : (String) -> Unit {

    override fun invoke(it: String) {
        closure.viewModel._state.postValue(LoadState.Fail())
    }
}
