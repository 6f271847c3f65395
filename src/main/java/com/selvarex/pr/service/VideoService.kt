/*
 * A single Retrofit endpoint posts a broatcast_id form field to broatcast_info and parses the
 * reply as VideoListInfo, with no app_id field.
 */
package com.selvarex.pr.service

import com.calnobex.painted.service.entites.VideoListInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoService {

    /**
     * 视频信息
     */
    @FormUrlEncoded
    @POST("broatcast_info")
    suspend fun obtainVideoList(@Field("broatcast_id") id:String): VideoListInfo
}
