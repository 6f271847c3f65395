/*
 * Base fragment for video screens that holds an injected ExoPlayer and data source factory, and
 * ties playback to the fragment's resumed state.
 */
package com.calnobex.painted.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import javax.inject.Inject

open class BaseVideoFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    @Inject
    lateinit var player: SimpleExoPlayer
    @Inject
    lateinit var dataSourceFactory: DefaultDataSourceFactory

    override fun onResume() {
        // Playback runs only while the fragment is resumed. onPause stops it when the screen is
        // left, but the player is not released here.
        player.playWhenReady=true
        super.onResume()
    }

    override fun onPause() {
        player.playWhenReady=false
        super.onPause()
    }
}
