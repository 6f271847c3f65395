package com.calnobex.painted.ui.edit

import kotlinx.coroutines.CoroutineScope

internal class EditViewModelLayerClosure1x1(
    private val closure: EditViewModelLayerClosure
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        closure.editor.clearHelperBox()
    }
}
