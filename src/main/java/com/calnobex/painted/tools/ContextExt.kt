/*
 * Extension helpers for status-bar height and styling, dp-to-pixel conversion, toasts and MP4 file
 * paths. Status-bar height comes from the platform dimension looked up by name, or 0 if that id is
 * absent. MP4 names use the current epoch milliseconds.
 */
package com.calnobex.painted.tools

import android.content.Context
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import java.io.File

fun Context.statusHeight(): Int {
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}

fun Fragment.statusHeight(): Int {
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}

fun Fragment.darkStatus(isDark: Boolean) {
    // Both branches add LAYOUT_FULLSCREEN so content draws under the status bar; isDark=true
    // leaves out LIGHT_STATUS_BAR, while false sets it.
    requireActivity().window.decorView.systemUiVisibility =
        (if (isDark) View.SYSTEM_UI_FLAG_LAYOUT_STABLE else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}

fun Fragment.navigationBarColor(@ColorInt color: Int) {
    requireActivity().window.navigationBarColor = color
}

fun cameraDir(): File {
    val cameraDir =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
    if (!cameraDir.exists()) {
        cameraDir.mkdir()
    }
    return cameraDir
}

fun Context.scanningFile(path: String, mimeType: String) {
    MediaScannerConnection.scanFile(this, arrayOf(path), arrayOf(mimeType), null)
}

/**
 * Pads only the top by the status-bar height and sets left, right and bottom padding to 0.
 */
fun View.offsetState() {
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val top = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    setPadding(0, top, 0, 0)
}

fun Fragment.toast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

fun createMp4File(): File {
    val dst = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        "${System.currentTimeMillis()}_painted.mp4"
    )
    // createNewFile returns false instead of failing if a file with this millisecond name already
    // exists; the path is still returned.
    dst.createNewFile()
    return dst
}

/**
 * Only builds the path; unlike createMp4File, nothing is created on disk.
 */
fun obtainDest(): String {
    val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    return "${file.absolutePath}/${System.currentTimeMillis()}.mp4"
}

fun Context.obtainTempMp4(): String {
    val file = File(cacheDir, "${System.currentTimeMillis()}.mp4")
    file.createNewFile()
    return file.absolutePath
}

/**
 * Uses system density, not a context's: 16.px at density 2.0 gives 32f.
 */
val Int.px: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Truncates toward zero: 10 dp at density 2.75 gives 27.
 */
fun Fragment.getPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun Fragment.offsetState(view: View) = view.offsetState()
