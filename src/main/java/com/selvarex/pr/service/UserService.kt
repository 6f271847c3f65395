/*
 * Retrofit interface for account, comment, profile and payment-parameter endpoints, all suspend
 * functions that must be called from a coroutine. Most methods default app_id to APP_ID, so
 * callers usually leave it out. editUserInfo and setVip send no app_id. By their step comments, a
 * password reset is two calls in order: passwordVerificationCode with mobile and SMS code, then
 * changePassword with user_id and the new password. Several calls identify the user by a token
 * string.
 */
package com.selvarex.pr.service

import com.google.gson.JsonObject
import com.calnobex.painted.service.entites.CommunityResult
import com.calnobex.painted.service.entites.LoginResult
import com.calnobex.painted.service.entites.PasswordCodeResult
import com.calnobex.painted.service.entites.ServiceResult
import com.calnobex.painted.service.entites.UserInfoResult
import com.selvarex.pr.constants.APP_ID
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Form endpoints send URL-encoded fields, but editUserInfo is multipart. Each of its text values
 * must be wrapped as a RequestBody and the avatar as a MultipartBody.Part. obtainCommentList pages
 * by an integer page field. obtainPayParameter returns a raw JsonObject, so callers read its keys
 * themselves.
 */
interface UserService {

    /**
     * 修改密码
     * 第二步：
     */
    @FormUrlEncoded
    @POST("find_password_step2")
    suspend fun changePassword(
        @Field("user_id") userId: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = APP_ID
    ): PasswordCodeResult

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("comments")
    suspend fun commitComment(
        @Field("broatcast_id") broatcastId: String,
        @Field("token") token: String,
        @Field("content") content: String,
        @Field("app_id") appId: String = APP_ID
    ): ServiceResult

    /**
     * 修改用户信息
     */
    @Multipart
    @POST("edit_user_info")
    suspend fun editUserInfo(
        @Part("token") token: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("introduction") introduction: RequestBody,
        @Part avatar: MultipartBody.Part
    ): ServiceResult


    /**
     * 密码登录
     */
    @POST("login_by_password")
    @FormUrlEncoded
    suspend fun login(
        @Field("mobile") phone: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = APP_ID
    ): LoginResult

    /**
     * 获取验证码
     */
    @POST("send_sms_code")
    @FormUrlEncoded
    suspend fun obtainCode(
        @Field("mobile") phone: String,
        @Field("type") type: Int,
        @Field("app_id") appId: String = APP_ID
    ): ServiceResult

    /**
     * 获取评论列表
     */
    @POST("comment_list")
    @FormUrlEncoded
    suspend fun obtainCommentList(
        @Field("broatcast_id") broatcastId: String,
        @Field("page") page: Int,
        @Field("app_id") appId: String = APP_ID
    ): CommunityResult


    /**
     * 获取支付参数
     */
    @GET("get_param_value")
    suspend fun obtainPayParameter(@Query("app_id") appId: String = APP_ID): JsonObject


    /**
     * 获取用户信息
     */
    @GET("get_user_info")
    suspend fun obtainUserInfo(
        @Query("token") token: String,
        @Query("app_id") appId: String = APP_ID
    ): UserInfoResult


    /**
     * 修改密码
     * 第一步：
     */
    @FormUrlEncoded
    @POST("find_password_step1")
    suspend fun passwordVerificationCode(
        @Field("mobile") phone: String,
        @Field("code") code: String,
        @Field("app_id") appId: String = APP_ID
    ): PasswordCodeResult

    /**
     * 注册
     */
    @POST("register")
    @FormUrlEncoded
    suspend fun register(
        @Field("mobile") phone: String, @Field("code") code: String,
        @Field("password") password: String, @Field("app_id") appId: String = APP_ID
    ): ServiceResult

    /**
     * Sets the VIP state as the integer is_vip field tied to the given token. Unlike most methods
     * here, it sends no app_id field.
     */
    @POST("set_vip")
    @FormUrlEncoded
    suspend fun setVip(
        @Field("token") token: String, @Field("is_vip") isVip: Int
    ): ServiceResult
}
