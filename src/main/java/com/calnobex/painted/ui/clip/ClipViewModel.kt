/*
 * Clips a video off the main thread and reports each stage to observers through one LiveData of
 * load states. clipVideo posts Start, gets a destination path, then passes source, destination and
 * time range to VideoClipProcess, whose failure, progress and completion callbacks each post a
 * state.
 */
package com.calnobex.painted.ui.clip

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.video.clip.VideoClipProcess
import com.calnobex.painted.base.BaseViewModel
import com.calnobex.painted.tools.obtainDest
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClipViewModel(@ApplicationContext private val context: Context) :
    BaseViewModel() {

    private val _state = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = _state

    /**
     * The returned Job lets the caller cancel the clip.
     */
    fun clipVideo(
        video: String,
        start: Long,
        end: Long
    ): Job = viewModelScope.launch(Dispatchers.IO + handler) {
        // postValue is required because this runs on the IO dispatcher, where setValue would
        // throw.
        _state.postValue(LoadState.Start())
        val destPath = obtainDest()
        VideoClipProcess
            .clipVideo(
                video,
                destPath,
                start,
                end
            )
            .onFailure {
                _state.postValue(LoadState.Fail(it))
            }
            .onProgress {
                _state.postValue(LoadState.Loading(it))
            }
            .onCompleted {
                _state.postValue(LoadState.Complete("视频已保存至相册..."))
            }
    }
}
