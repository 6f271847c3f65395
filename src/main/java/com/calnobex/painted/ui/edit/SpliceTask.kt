/*
 * Joins two videos into one new MP4 with VideoBasicProcess.splice, posting start, progress,
 * failure and completion states and, on success, registering the file with the gallery and
 * publishing its path.
 */
package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.video.basic.VideoBasicProcess
import com.calnobex.painted.tools.createMp4File
import com.calnobex.painted.tools.scanningFile
import kotlinx.coroutines.CoroutineScope

internal class SpliceTask(
    val viewModel: EditViewModel,
    val video: String,
    val next: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.postValue(LoadState.Start())
        val out = createMp4File()
        val cacheDir = viewModel.context.cacheDir.absolutePath
        // The clips are passed in list order, video before next, along with the app's cache
        // directory path; the output goes to the file created just above.
        VideoBasicProcess.splice(
            cacheDir, listOf(video, next), out.absolutePath
        ).onFailure {
            // 错误回调
            viewModel._state.postValue(LoadState.Fail())
        }.onProgress {
            // 进度回调
            viewModel._state.postValue(LoadState.Loading(it))
        }.onCompleted {
            // 相册更新
            viewModel.context.scanningFile(out.absolutePath, "video/mp4")
            // 路径更新
            viewModel._path.postValue(out.absolutePath)
            // 成功回调
            viewModel._state.postValue(LoadState.Complete("已保存至相册..."))
        }
    }
}
