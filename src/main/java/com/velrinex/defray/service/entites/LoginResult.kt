/*
 * Nests the access_token string inside Data, beside message and stauts code.
 */
package com.velrinex.defray.service.entites

data class LoginResult(val data: Data, val msg: String, val stauts: Int) {
    data class Data(val access_token: String) {}
}
