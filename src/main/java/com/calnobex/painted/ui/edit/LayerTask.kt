/*
 * Saves the editor's image and hands it, the video at path and a new MP4 to
 * VideoBasicProcess.mask, after posting a loading state at 0 and running ClearHelperBoxTask on the
 * main thread; listeners built with this task report the outcome.
 */
package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.video.basic.VideoBasicProcess
import com.velrinex.trivial.video.layer.PhotoEditor
import com.calnobex.painted.tools.createMp4File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class LayerTask(
    val viewModel: EditViewModel,
    val editor: PhotoEditor,
    val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // 创建保存视频
        val saveVideo = createMp4File()

        delay(500)

        viewModel._state.postValue(LoadState.Loading(0, "Layer..."))

        // withContext suspends until this main-thread step returns, so it has finished before
        // saveASFile runs.
        withContext(Dispatchers.Main, ClearHelperBoxTask(this))

        delay(200)

        // 保存 上图层后的 图片
        val layerImage = editor.saveASFile(path)

        VideoBasicProcess.mask(path, saveVideo.absolutePath, layerImage)
            .onFailure(LayerFailureListener(this))
            .onProgress(LayerProgressListener(this))
            .onCompleted(LayerCompletedListener(this, saveVideo))
    }
}
