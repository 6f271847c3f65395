/*
 * Declares suspend callback contracts for asynchronous results: all variants except Pay extend
 * Callback and so inherit onFailing for errors, each adding its own success handlers, while
 * UserInfo, EditUserInfo and ChangeVip also declare onNoToken.
 */
package com.velrinex.defray

import com.velrinex.defray.service.entites.UserInfoResult

interface Callback {

    suspend fun onFailing(message: String)

    interface Code : Callback {

        suspend fun onSuccess(message: String)

    }

    interface Login : Callback {

        suspend fun onLoginSuccess(message: String, token: String)

    }

    /**
     * Implementers must handle onFailing, onLoginSuccess and onRegisterSuccess.
     */
    interface RegisterAndLogin : Login, Callback {

        suspend fun onRegisterSuccess(message: String)

    }

    interface Forget : Callback {

        suspend fun onChangeSuccess(message: String)

    }

    interface UserInfo : Callback {

        suspend fun onNoToken(message: String)

        suspend fun onSuccess(userInfo: UserInfoResult.UserInfo)

    }

    interface EditUserInfo : Callback {

        suspend fun onNoToken(message: String)

        suspend fun onSuccess(message: String)

    }

    interface ChangeVip : Callback {

        suspend fun onNoToken(message: String)

        suspend fun onSuccess(message: String)

    }

    interface PaySwitch : Callback {

        suspend fun onSuccess(paySwitch: Boolean)

    }

    /**
     * Does not extend Callback, so payment failure carries no message.
     */
    interface Pay {

        suspend fun payFailing()

        suspend fun paySuccess()

    }

}
