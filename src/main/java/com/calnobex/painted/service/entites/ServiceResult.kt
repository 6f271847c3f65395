/*
 * Generic status-and-message response whose untyped data callers must cast to use.
 */
package com.calnobex.painted.service.entites

data class ServiceResult(
    val msg: String,
    val status: Int,
    val data: Any
)
