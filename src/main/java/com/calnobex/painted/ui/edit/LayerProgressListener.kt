package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState

internal class LayerProgressListener(
    private val task: LayerTask
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // Reposts each progress value; postValue may drop values posted in quick succession.
        task.viewModel._state.postValue(LoadState.Loading(it, "Layer..."))
    }
}
