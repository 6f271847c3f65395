/*
 * Immutable holder pairing an integer status and message with a string payload.
 */
package com.velrinex.defray.service.entites

data class AliOrderResult(val status: Int,val msg:String,val data: String){
}
