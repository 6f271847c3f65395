/*
 * Carries message and stauts code; data is typed Any, so payload shape is unchecked.
 */
package com.velrinex.defray.service.entites

data class PasswordCodeResult(val data: Any, val msg: String, val stauts: Int)
