package com.velrinex.defray.service

import com.google.gson.JsonObject
import com.selvarex.pr.constants.APP_ID
import com.velrinex.defray.service.entites.LoginResult
import com.velrinex.defray.service.entites.PasswordCodeResult
import com.velrinex.defray.service.entites.ServiceResult
import com.velrinex.defray.service.entites.UserInfoResult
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
 * Most calls default app_id to APP_ID. submitDownload and submitOrder need it passed explicitly,
 * and editUserInfo and setVip send none. Retrofit omits a null avatar part, so the profile edits
 * without an image. The token goes in the query string for get_user_info and in the form body
 * elsewhere. price is sent as the Float's text form.
 */
interface UserService {

    /**
     * 获取支付参数与商品
     */
    @GET("get_param_value")
    suspend fun obtainPayParameter(@Query("app_id") appId: String = APP_ID): JsonObject

    /**
     * 下载统计
     */
    @FormUrlEncoded
    @POST("submit_download")
    suspend fun submitDownload(
        @Field("user_unique_id") userUniqueId: String,
        @Field("app_id") appId: String,
        @Field("market") market: String
    ): ServiceResult

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("send_sms_code")
    suspend fun obtainCode(
        @Field("mobile") phone: String,
        @Field("type") type: Int,
        @Field("app_id") appId: String = APP_ID
    ): ServiceResult

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("mobile") phone: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = APP_ID
    ): ServiceResult

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("login_by_password")
    suspend fun login(
        @Field("mobile") phone: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = APP_ID
    ): LoginResult

    /**
     * 修改密码
     * 第一步：校验验证码
     */
    @FormUrlEncoded
    @POST("find_password_step1")
    suspend fun passwordVerificationCode(
        @Field("mobile") phone: String,
        @Field("code") code: String,
        @Field("app_id") appId: String = APP_ID
    ): PasswordCodeResult

    /**
     * 修改密码
     * 第二步：设置新密码
     */
    @FormUrlEncoded
    @POST("find_password_step2")
    suspend fun changePassword(
        @Field("user_id") userId: String,
        @Field("password") password: String,
        @Field("app_id") appId: String = APP_ID
    ): PasswordCodeResult

    /**
     * 获取用户信息
     */
    @GET("get_user_info")
    suspend fun obtainUserInfo(
        @Query("token") token: String,
        @Query("app_id") appId: String = APP_ID
    ): UserInfoResult

    /**
     * 修改用户信息，没有头像时 avatar 为 null
     */
    @Multipart
    @POST("edit_user_info")
    suspend fun editUserInfo(
        @Part("token") token: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("introduction") introduction: RequestBody,
        @Part avatar: MultipartBody.Part?
    ): ServiceResult

    /**
     * 设置会员
     */
    @FormUrlEncoded
    @POST("set_vip")
    suspend fun setVip(
        @Field("token") token: String,
        @Field("is_vip") isVip: Int
    ): ServiceResult

    /**
     * 提交订单记录
     */
    @FormUrlEncoded
    @POST("submit_order")
    suspend fun submitOrder(
        @Field("user_unique_id") userUniqueId: String,
        @Field("app_id") appId: String,
        @Field("desc") desc: String,
        @Field("price") price: Float,
        @Field("market") market: String,
        @Field("channel") channel: String
    ): ServiceResult
}
