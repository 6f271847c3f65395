/*
 * Runs a video edit as a chain of coroutines in viewModelScope, each launched with the shared
 * handler: editVideo may change the speed, filter may apply a filter, and layer finishes with a
 * LayerTask. At each stage, failure passes the unchanged input to the next stage and completion
 * passes that stage's output file. Progress is posted to _state. overlayMusic and splice launch
 * their own task objects.
 */
package com.calnobex.painted.ui.edit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.video.basic.VideoBasicProcess
import com.velrinex.trivial.video.filter.PreviewFilter
import com.velrinex.trivial.video.filter.VideoFilterProcess
import com.velrinex.trivial.video.layer.PhotoEditor
import com.calnobex.painted.base.BaseViewModel
import com.calnobex.painted.tools.obtainTempMp4
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditViewModel(@ApplicationContext internal val context: Context) : BaseViewModel() {

    /**
     * Though lazy, previewFilters reads it during construction, so it is created with the view
     * model.
     */
    internal val filterProcess by lazy { VideoFilterProcess(context) }

    internal val _state = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = _state

    internal val _path = MutableLiveData<String>()
    val path: LiveData<String> = _path

    val previewFilters: List<PreviewFilter> = filterProcess.obtainFilters()

    fun editVideo(
        path: String,
        speed: Float,
        filter: String,
        editor: PhotoEditor
    ) = viewModelScope.launch(handler) {
        _state.postValue(LoadState.Start())
        // Only a speed of exactly 1f skips this step; for 2f, the result is written to temp.mp4 in
        // the cache dir and that file is filtered on completion, or the original path on failure.
        if (speed != 1f) {
            val save = File(context.cacheDir, "temp.mp4")
            VideoBasicProcess.speed(path, save.absolutePath, speed)
                .onFailure { filter(path, filter, editor) }
                .onProgress { _state.postValue(LoadState.Loading(it, "Speeding...")) }
                .onCompleted { filter(save.absolutePath, filter, editor) }
            return@launch
        }
        filter(path, filter, editor)
    }

    internal fun filter(
        path: String,
        filter: String,
        editor: PhotoEditor
    ) = viewModelScope.launch(handler) {
        // An empty filter name skips filtering and layers the input path directly.
        if (filter.isEmpty()) {
            layer(path, editor)
            return@launch
        }
        delay(500)
        _state.postValue(LoadState.Loading(0, "Filter..."))
        // Filtered output goes to temp; on failure the unfiltered path is layered instead.
        val temp = context.obtainTempMp4()
        filterProcess.processVideo(path, temp, filter)
            .onFailure { layer(path, editor) }
            .onProgress { _state.postValue(LoadState.Loading(it, "Filter...")) }
            .onCompleted { layer(temp, editor) }
    }

    internal fun layer(
        path: String,
        editor: PhotoEditor
    ) = viewModelScope.launch(handler, block = LayerTask(this, editor, path))

    fun overlayMusic(
        video: String,
        audio: String
    ) = viewModelScope.launch(handler, block = OverlayMusicTask(this, video, audio))

    fun splice(
        video: String,
        next: String
    ) = viewModelScope.launch(handler, block = SpliceTask(this, video, next))
}
