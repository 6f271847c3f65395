/*
 * Polls the player about every 33 ms while the given scope is active, and calls the view's
 * updatePlayProgress on the main thread only while the player reports isPlaying; cancelling the
 * scope ends the loop.
 */
package com.velrinex.trivial.video.clip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class MonitorPlayProgressTask(
    private val view: VideoClipContainerView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withContext(Dispatchers.Main) {
                if (view.player.isPlaying) {
                    view.updatePlayProgress()
                }
            }
            // 延时更新播放进度,33ms 大概一秒钟 30 帧 实现丝滑的更新
            delay(33L)
        }
    }
}
