/*
 * Pairs an image resource id with a name, compared by value.
 */
package com.calnobex.painted.ui.edit

data class EditAction(
    val imageRes: Int,
    val name: String,
)
