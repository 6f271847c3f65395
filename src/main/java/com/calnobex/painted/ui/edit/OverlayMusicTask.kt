/*
 * Replaces a video's audio track: it posts a start state, runs VideoBasicProcess.music from video
 * and audio into a new MP4, and maps the failure, progress and completion callbacks onto the view
 * model's state and path.
 */
package com.calnobex.painted.ui.edit

import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.video.basic.VideoBasicProcess
import com.calnobex.painted.tools.createMp4File
import com.calnobex.painted.tools.scanningFile
import kotlinx.coroutines.CoroutineScope

//
// 视频替换音频
// video 视频路径
// audio 音频路径
//
internal class OverlayMusicTask(
    val viewModel: EditViewModel,
    val video: String,
    val audio: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.postValue(LoadState.Start())
        val outFile = createMp4File()
        // postValue lets these callbacks fire from any thread; progress values posted faster than
        // the main thread handles them may be merged into the latest one.
        VideoBasicProcess.music(video, outFile.absolutePath, audio)
            .onFailure {
                // 错误回调
                viewModel._state.postValue(LoadState.Fail())
            }.onProgress {
                // 进度回调
                viewModel._state.postValue(LoadState.Loading(it))
            }.onCompleted {
                // 相册更新
                viewModel.context.scanningFile(outFile.absolutePath, "video/mp4")
                // 路径更新
                viewModel._path.postValue(outFile.absolutePath)
                // 成功回调
                viewModel._state.postValue(LoadState.Complete("已保存至相册..."))
            }
    }
}
