/*
 * Holds a parsed order response: a status code, a message and an order with prepay id, nonce, sign
 * and timestamp, with SerializedName mapping the lowercase JSON keys to camel-case properties.
 */
package com.velrinex.defray.service.entites

import com.google.gson.annotations.SerializedName

data class WXOrderResult(
    val data: Order,
    val msg: String,
    val status: Int,
) {

    /**
     * sign and timestamp carry no annotation, so Gson matches them by their exact property names.
     */
    data class Order(
        @SerializedName("appid")
        val appId: String,
        @SerializedName("noncestr")
        val nonceStr: String,
        @SerializedName("package")
        val packageValue: String,
        @SerializedName("partnerid")
        val partnerId: String,
        @SerializedName("prepayid")
        val prepayId: String,
        val sign: String,
        val timestamp: Int,
    )
}
