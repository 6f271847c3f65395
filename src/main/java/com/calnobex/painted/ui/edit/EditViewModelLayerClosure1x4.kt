package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState
import com.calnobex.painted.tools.scanningFile
import java.io.File

internal class EditViewModelLayerClosure1x4(
    private val closure: EditViewModelLayerClosure,
    private val file: File
) : (String) -> Unit {

    override fun invoke(it: String) {
        closure.viewModel.context.scanningFile(file.absolutePath, "video/mp4")
        closure.viewModel._state.postValue(LoadState.Complete("已保存至相册..."))
    }
}
