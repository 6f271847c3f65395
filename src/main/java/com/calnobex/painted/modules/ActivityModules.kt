/*
 * Supplies a Gson-backed Retrofit client and two service proxies to the app-wide Hilt graph.
 * Retrofit itself is unscoped, but each service is a singleton, so each proxy is created once.
 */
package com.calnobex.painted.modules

import com.selvarex.pr.service.UserService
import com.selvarex.pr.service.VideoService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ActivityModules {

    private const val BASE_URL = "https://www.backend.example/index/Api/"

    @Provides
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("painted.backend")?.let { "${it.trimEnd('/')}/index/Api/" } ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideVideoService(retrofit: Retrofit): VideoService {
        return retrofit.create(VideoService::class.java)
    }

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

}
