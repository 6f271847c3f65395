/*
 * Bottom sheet that lists music or video files found on external storage and passes the tapped one
 * to a callback. show() stores the callback, then onCreateView builds the list adapter and
 * observes a LiveData fed by a recursive directory walk on the IO dispatcher. Each matching file
 * is added to the list as soon as it is found, so the list fills while the scan continues.
 */
package com.velrinex.trivial

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.velrinex.trivial.databinding.FragmentPickerMusicBinding
import com.velrinex.trivial.databinding.ItemFileInfoBinding
import com.velrinex.trivial.tools.deployAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PickerMusicFragment(private val fileType: Int = MUSIC) : BottomSheetDialogFragment() {

    companion object {
        const val MUSIC = 0
        const val VIDEO = 1
    }

    /**
     * Null until show(manager, picked) runs; it is invoked with ?. so a tap without a callback
     * only dismisses.
     */
    private var picked: ((FileInfo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 系统重建时选择回调已丢失，直接关闭
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPickerMusicBinding.inflate(inflater, container, false)
            .apply { initialView(this) }
            .root
    }

    private fun initialView(binding: FragmentPickerMusicBinding): Job =
        lifecycleScope.launchWhenCreated {
            binding.title.text = if (fileType == MUSIC) "选择音乐" else "选择视频"
            val adapter = binding.recyclerView.deployAdapter<FileInfo, ItemFileInfoBinding>(ItemFileInfoBinding::inflate) {
                onBindingView { view, info, _ ->
                    view.image.setImageResource(
                        if (fileType == MUSIC) R.drawable.ic_baseline_music_note
                        else R.drawable.ic_baseline_movie
                    )
                    view.name.text = info.name
                }
                onItemClick { _, info, _ ->
                    dismiss()
                    picked?.invoke(info)
                }
            }
            binding.close.setOnClickListener { dismiss() }
            // Each emitted FileInfo is appended one at a time rather than delivered as a finished
            // list.
            obtainFiles().observe(viewLifecycleOwner, adapter::addItem)
        }

    private val musicSuffixes = arrayOf("mp3")
    private val videoSuffixes = arrayOf("mp4")

    /**
     * The flow ends after the whole tree under the storage root has been walked.
     */
    private fun obtainFiles(): LiveData<FileInfo> = flow {
        scanningDir(Environment.getExternalStorageDirectory(), this)
    }.asLiveData(Dispatchers.IO)

    private suspend fun scanningDir(dir: File, flow: FlowCollector<FileInfo>) {
        // listFiles() returns null for an unreadable path, so that branch is skipped silently.
        val files = dir.listFiles() ?: return
        files.forEach {
            // Any fileType other than MUSIC uses the video suffixes. The check ignores case:
            // "Song.MP3" gives "mp3", which matches.
            val suffixes = if (fileType == MUSIC) musicSuffixes else videoSuffixes
            if (it.isFile && it.extension.lowercase() in suffixes)
                flow.emit(FileInfo(it.name, it.absolutePath))
            else if (it.isDirectory)
                // Depth-first, so recursion depth follows directory nesting.
                scanningDir(it, flow)
        }
    }

    /**
     * The callback must be set here before showing; the fragment is added with the tag "picker".
     */
    fun show(manger: FragmentManager, picked: (FileInfo) -> Unit) {
        this.picked = picked
        show(manger, "picker")
    }

}
