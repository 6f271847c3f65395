/*
 * Retrofit declarations for the pay server: the VIP status query and the order requests for Alipay
 * and WeChat Pay. Every call is a suspend function, so it has to run in a coroutine. app_id
 * defaults to APP_ID, and get_vip also takes its user id from Quick.obtainUserUniqueId unless one
 * is given.
 */
package com.velrinex.defray.service

import com.google.gson.JsonObject
import com.selvarex.pr.constants.APP_ID
import com.velrinex.defray.service.entites.AliOrderResult
import com.velrinex.defray.service.entites.WXOrderResult
import com.velrinex.defray.tools.Quick
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * get_vip sends query parameters, while the two order calls post form fields, with price as a
 * Float and the user id always given by the caller.
 */
interface PayService {

    /**
     * 获取会员状态（"status" 为 1 时是会员）
     */
    @GET("get_vip")
    suspend fun obtainVip(
        @Query("user_unique_id") userUniqueId: String = Quick.obtainUserUniqueId(),
        @Query("app_id") appId: String = APP_ID
    ): JsonObject

    /**
     * 支付宝下单，data 为订单字符串
     */
    @FormUrlEncoded
    @POST("alipay_order")
    suspend fun obtainOrderByAliPay(
        @Field("user_unique_id") userUniqueId: String,
        @Field("price") price: Float,
        @Field("app_name") appName: String,
        @Field("app_id") appId: String = APP_ID
    ): AliOrderResult

    /**
     * 微信下单
     */
    @FormUrlEncoded
    @POST("wxpay_order")
    suspend fun obtainOrderByWx(
        @Field("user_unique_id") userUniqueId: String,
        @Field("price") price: Float,
        @Field("desc") desc: String,
        @Field("app_id") appId: String = APP_ID
    ): WXOrderResult
}
