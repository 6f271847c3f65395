/*
 * Provides one app-wide ExoPlayer and one data source factory, both built from the application
 * context so they are not tied to any single screen.
 */
package com.calnobex.painted.modules

import android.content.Context

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object FragmentModules {

    @Provides
    @Singleton
    fun providePlayer(@ApplicationContext context: Context): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }

    @Provides
    @Singleton
    fun provideDataSourceFactory(@ApplicationContext context: Context): DefaultDataSourceFactory {
        // An empty application name is passed to getUserAgent, so the name part of the user agent
        // string is left blank.
        return DefaultDataSourceFactory(context, Util.getUserAgent(context, ""))
    }

}
