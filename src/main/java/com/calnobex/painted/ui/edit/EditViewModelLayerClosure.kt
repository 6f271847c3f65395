package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.video.basic.VideoBasicProcess
import com.velrinex.trivial.video.layer.PhotoEditor
import com.calnobex.painted.tools.createMp4File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class EditViewModelLayerClosure(
    val viewModel: EditViewModel,
    val editor: PhotoEditor,
    val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // 创建保存视频
        val saveVideo = createMp4File()

        delay(500)

        viewModel._state.postValue(LoadState.Loading(0, "Layer..."))

        withContext(Dispatchers.Main, EditViewModelLayerClosure1x1(this))

        delay(200)

        // 保存 上图层后的 图片
        val layerImage = editor.saveASFile(path)

        VideoBasicProcess.mask(path, saveVideo.absolutePath, layerImage)
            .onFailure(EditViewModelLayerClosure1x2(this))
            .onProgress(EditViewModelLayerClosure1x3(this))
            .onCompleted(EditViewModelLayerClosure1x4(this, saveVideo))
    }
}
