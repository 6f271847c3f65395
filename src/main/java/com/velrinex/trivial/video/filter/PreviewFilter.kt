/*
 * One filter choice; a blank filterPath means no tone curve.
 */
package com.velrinex.trivial.video.filter

data class PreviewFilter(
    val name: String,
    val imageRes: Int,
    val filterPath: String
)
