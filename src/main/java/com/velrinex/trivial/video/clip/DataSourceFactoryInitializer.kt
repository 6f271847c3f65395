/*
 * Builds an ExoPlayer DefaultDataSourceFactory for the held Context each time it is invoked, with
 * a user agent from Util.getUserAgent.
 */
package com.velrinex.trivial.video.clip

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

internal class DataSourceFactoryInitializer(private val context: Context) :
    () -> DefaultDataSourceFactory {
    override fun invoke(): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(context, Util.getUserAgent(context,
            ""))
    }
}
