/*
 * The two channels that PayDialog offers.
 */
package com.velrinex.defray

enum class PayChannel {
    ALIPAY,
    WECHAT
}
