/*
 * Wraps a LayerTask as a coroutine block that clears that task's editor helper box.
 */
package com.calnobex.painted.ui.edit

import kotlinx.coroutines.CoroutineScope

internal class ClearHelperBoxTask(
    private val task: LayerTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        task.editor.clearHelperBox()
    }
}
