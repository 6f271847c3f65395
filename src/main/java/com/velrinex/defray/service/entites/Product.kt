package com.velrinex.defray.service.entites

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*商品实体*/
@Parcelize
data class Product(
    val name: String, /*商品名称*/
    val desc: String, /*商品描述*/
    val days: Int, /*天数*/
    val current_price: Float, /*实际价格*/
    val original_price: Float /*原价格*/
) : Parcelable
