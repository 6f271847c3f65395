/*
 * Adds or removes a video in the collection list saved under COLLECT, on an IO coroutine whose Job
 * is returned to the caller.
 */
package com.calnobex.painted.ui.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnobex.painted.service.entites.VideoListInfo
import com.calnobex.painted.tools.Quick
import com.selvarex.pr.constants.COLLECT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoViewModel : ViewModel() {

    /**
     * 进行收藏或取消收藏
     */
    fun collect(videoListInfo: VideoListInfo, isCollect: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Locking on Quick stops concurrent toggles from reading the same list and overwriting
            // each other's change.
            synchronized(Quick) {
                // The set drops duplicates and keeps insertion order, so new entries go at the
                // end.
                val decodeList = Quick.decodeList<VideoListInfo>(COLLECT).toMutableSet()
                if (isCollect) {
                    decodeList.add(videoListInfo)
                } else {
                    decodeList.remove(videoListInfo)
                }
                Quick.encode(COLLECT, decodeList.toList())
            }
        }
}
