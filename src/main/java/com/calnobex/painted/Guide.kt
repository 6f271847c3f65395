/*
 * Holds the title, subtitle, drawable and button label for one guide page.
 */
package com.calnobex.painted

import androidx.annotation.DrawableRes

data class Guide(
	val title: String,
	val suTitle: String,
	@DrawableRes val imageRes: Int,
	val buttonText: String
)
