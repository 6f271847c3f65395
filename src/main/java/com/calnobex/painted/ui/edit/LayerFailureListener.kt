package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState

internal class LayerFailureListener(
    private val task: LayerTask
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The failure message is ignored; Fail is posted with its defaults.
        task.viewModel._state.postValue(LoadState.Fail())
    }
}
