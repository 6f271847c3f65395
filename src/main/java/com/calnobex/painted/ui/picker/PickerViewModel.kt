/*
 * Recursively scans the public DCIM directory and streams the absolute path of each video file as
 * LiveData. Each read of files builds a new flow, running on IO with handler, which scanningDir
 * feeds directly.
 */
package com.calnobex.painted.ui.picker

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.calnobex.painted.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PickerViewModel : BaseViewModel() {

    // 文件后缀
    private val videoSuffixes = arrayOf("mp4", "mpg", "mpeg", "mov", "mkv", "ts", "avi")

    // LiveData
    val files: LiveData<String> get() = flow {
        val dirs = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        // Passing this gives the recursion the flow's own collector, so each emit becomes one
        // LiveData value.
        scanningDir(dirs, this)
    }.asLiveData(handler + Dispatchers.IO)

    /**
     * 扫描指定文件夹
     */
    private suspend fun scanningDir(
        dir: File,
        flowCollector: FlowCollector<String>
    ) {
        // 找到文件夹下的文件
        val subFiles = dir.listFiles() ?: return
        for (file in subFiles) {
            // Lowercasing the extension lets "MOV" match "mov".
            if (file.isFile && videoSuffixes.contains(file.extension.lowercase())) {
                flowCollector.emit(file.absolutePath)
            } else if (file.isDirectory) {
                // Depth-first: a subdirectory's videos are emitted before its later siblings.
                scanningDir(file, flowCollector)
            }
        }
    }

}
