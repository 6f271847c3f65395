package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState
import com.calnobex.painted.tools.scanningFile
import java.io.File

internal class LayerCompletedListener(
    private val task: LayerTask,
    private val file: File
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Scans the file as video/mp4 so the gallery lists it, then reports completion; the string
        // is ignored.
        task.viewModel.context.scanningFile(file.absolutePath, "video/mp4")
        task.viewModel._state.postValue(LoadState.Complete("已保存至相册..."))
    }
}
