/*
 * Initializes the app's helper libraries when the application is created. It also supplies the
 * app-wide Coil image loader, which crossfades images and can decode frames from video files and
 * URIs.
 */
package com.calnobex.painted

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import com.velrinex.defray.Advertisement
import com.velrinex.defray.Defray
import com.calnobex.painted.tools.Quick
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication(),ImageLoaderFactory{
    override fun onCreate() {
        super.onCreate()
        Quick.init(this)

        Defray.init(this, "xiaomi", "20200908X")
        // The ad setup gets the app name from string resources, so it follows the localized
        // app_name.
        Advertisement.initial(this, "AD_APP_ID_PLACEHOLDER", getString(R.string.app_name))
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .componentRegistry {
                // Registering both fetchers lets a video File or a video Uri load as a still
                // frame.
                add(VideoFrameFileFetcher(this@MyApplication))
                add(VideoFrameUriFetcher(this@MyApplication))
            }
            .build()
    }
}
