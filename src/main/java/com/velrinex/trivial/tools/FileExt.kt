package com.velrinex.trivial.tools

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Process
import java.io.File

/**
 * 创建MP4文件
 * @param prefix String
 * @return File
 */
fun createMp4File(prefix: String = "MARK"): File {
  val file = File(
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
    prefix + System.currentTimeMillis() + ".mp4"
  )
  file.createNewFile()
  return file
}

/**
 * 创建视频文件
 * @param suffix String 文件后缀
 * @return File
 */
fun createVideoFile(suffix: String): File {
  val file = File(
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
    "MARK_" + System.currentTimeMillis() + "." + suffix
  )
  file.createNewFile()
  return file
}


/**
 * 扫描文件
 * @receiver Context ctx
 * @param path String 文件路径
 * @param mimeType String
 */
fun Context.scanningFile(path: String, mimeType: String) {
  MediaScannerConnection.scanFile(this, arrayOf(path), arrayOf(mimeType), null)
}

/**
 * 获取ffmpeg pah
 * @receiver Context ctx
 * @param uri Uri
 * @return String
 */
fun Context.ffmpegPath(uri: Uri): String {
  val pfd = contentResolver.openFileDescriptor(uri, "r")
  val fd = pfd?.fd
  return "/proc/" + Process.myPid() + "/fd/" + fd
}


/**
 * 获取临时视频
 * @receiver Context
 * @return String 绝对路径
 */
fun Context.obtainTempMp4(): String {
  val file = File(cacheDir, System.currentTimeMillis().toString() + ".mp4")
  file.createNewFile()
  return file.absolutePath
}
