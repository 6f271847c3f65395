/*
 * Runs a phone-and-password login via Defray.login on the IO dispatcher and reports through two
 * LiveData values: message carries text to show, and login emits Unit after a success. Both
 * returned failures and thrown exceptions end up as message text.
 */
package com.calnobex.painted.payui.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.defray.Defray
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /**
     * The exception handler is combined with Dispatchers.IO into one context. The lambda reads
     * _message only when an exception occurs, so its later declaration is fine.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) _message.postValue("网络超时")
        else _message.postValue("${throwable.message}")
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _login = MutableLiveData<Unit>()
    val login: LiveData<Unit> = _login

    /**
     * postValue is used because this body runs on an IO thread. On failure, the returned data is
     * shown and login is not emitted.
     */
    fun login(phone: String, password: String) = viewModelScope.launch(handler) {
        val (result, data) = Defray.login(phone, password)
        if (!result) {
            _message.postValue(data)
            return@launch
        }
        _message.postValue("登录成功")
        _login.postValue(Unit)
    }

}
