/*
 * Scans the public DCIM directory tree on the IO dispatcher for mp4 files whose names contain
 * "painted", and exposes the result as LiveData. The flow first fills the shared makeList through
 * the recursive scan, then emits that same list once.
 */
package com.calnobex.painted.ui.personal

import android.content.Context
import android.os.Environment
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.calnobex.painted.base.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow

class PersonalViewModel constructor(@ApplicationContext private val context: Context) : BaseViewModel() {

    private val makeList = arrayListOf<MakeInfo>()

    val makeInfo: LiveData<ArrayList<MakeInfo>> = flow {
        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        scanningMake(directory)
        emit(makeList)
    }.asLiveData(Dispatchers.IO)

    // Recursively collects the "painted" mp4 videos below the given directory.
    private fun scanningMake(directory: File) {
        val files = directory.listFiles()
        // listFiles returns null for unreadable paths, so the ?. call skips them and the scan goes
        // on with the other entries.
        files?.forEach {
            if (it.isFile && it.extension == "mp4" && it.name.contains("painted")) {
                // The date is the file's last-modified time in the form yyyy.MM.dd, for example
                // 2021.03.07.
                val date = DateFormat.format("yyyy.MM.dd", it.lastModified()).toString()
                makeList.add(MakeInfo(it.name, it.absolutePath, date))
            } else if (it.isDirectory) {
                scanningMake(it)
            }
        }
    }

}
