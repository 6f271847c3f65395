/*
 * Exposes the saved video list as a cold flow: each collector triggers a fresh Quick.decodeList
 * read of the "collect" key and gets one emission.
 */
package com.calnobex.painted.ui.collect

import androidx.lifecycle.ViewModel
import com.calnobex.painted.service.entites.VideoListInfo
import com.calnobex.painted.tools.Quick
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollectViewModel : ViewModel() {
    val collect: Flow<List<VideoListInfo>> = flow {
        val list: List<VideoListInfo> = Quick.decodeList("collect")
        emit(list)
    }
}
