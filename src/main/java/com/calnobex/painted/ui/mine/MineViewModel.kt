/*
 * Loads the signed-in user's profile, preferring a locally stored copy over a network call.
 * obtainUserInfo runs on the IO dispatcher and publishes its result through userInfo, while any
 * failure goes to the shared handler, which publishes a text through message instead.
 */
package com.calnobex.painted.ui.mine

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnobex.painted.service.entites.UserInfoResult
import com.calnobex.painted.tools.Quick
import com.selvarex.pr.service.UserService

import java.net.SocketTimeoutException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel(private val userService: UserService):ViewModel() {

    /**
     * A socket timeout posts a fixed text; any other failure posts its message, which the string
     * template turns into "null" when the exception has none.
     */
    private val handler = CoroutineExceptionHandler { context: CoroutineContext, e: Throwable ->
        Log.e("CoroutineExceptionHandler", e.toString())
        when (e) {
            is SocketTimeoutException -> {
                _message.postValue("网络超时")
            }
            else -> {
                _message.postValue("${e.message}")
            }
        }
    }

    private val _message = MutableLiveData<String>()
    val message: LiveData<String>
        get() = _message

    val userInfo = MutableLiveData<UserInfoResult.UserInfo?>()

    fun obtainUserInfo() = viewModelScope.launch(handler + Dispatchers.IO) {
        val token = Quick.decodeString("token")
        // With no stored token, observers receive null and the service is never called.
        if (token.isEmpty()) {
            userInfo.postValue(null)
            return@launch
        }
        // A stored copy skips the network entirely; a fetched result is saved under the same key,
        // so later calls reuse it.
        var localUserInfo = Quick.decodeParcelable("user_info", UserInfoResult.UserInfo::class.java)
        if (localUserInfo == null) {
            val result = userService.obtainUserInfo(token)
            Quick.encode("user_info", result.data.user_info)
            localUserInfo = result.data.user_info
        }

        // postValue is used because this coroutine runs off the main thread.
        userInfo.postValue(localUserInfo)

    }
}
