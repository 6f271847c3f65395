/*
 * Drives a password-reset flow: it requests a verification code for a phone number through Defray,
 * then changes the password using that code. Results reach the UI only through LiveData, and both
 * operations run as IO coroutines that share one exception handler, which turns any failure into a
 * `message` text.
 */
package com.calnobex.painted.payui.forget

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velrinex.defray.Defray

import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class ForgetViewModel : ViewModel() {

    /**
     * Combining the handler with Dispatchers.IO keeps Defray calls off the main thread, so every
     * post uses postValue; `_message` is initialised before the lambda can run.
     */
    private val handler: CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) {
            _message.postValue("网络超时")
        } else {
            _message.postValue(throwable.message.toString())
        }
    } + Dispatchers.IO


    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _sendCode = MutableLiveData<Pair<Boolean, String>>()
    val sendCode: LiveData<Pair<Boolean, String>> = _sendCode
    private val _change = MutableLiveData<Unit>()
    val change: LiveData<Unit> = _change


    fun obtainCode(phone: String): Job {
        return viewModelScope.launch(handler) {
            val (success, string) = Defray.obtainForgetCode(phone)
            // The returned text is shown whether or not the request succeeded.
            _message.postValue(string)
            if (!success) {
                return@launch
            }
            // 60 second countdown before a new code can be requested
            for (i in 0 until 60) {
                // The false flag keeps requesting disabled while the label counts down: i=0 gives
                // "60s", i=59 gives "1s".
                _sendCode.postValue(Pair(false, "${60 - i}s"))
                delay(1000)
            }
            // The true flag re-enables requesting and restores the default label.
            _sendCode.postValue(Pair(true, "获取验证码"))
        }
    }

    fun changePassword(phone: String, code: String, password: String): Job {
        return viewModelScope.launch(handler) {
            val (success, msg) = Defray.changePasswordByCode(phone, code, password)
            if (success) {
                // Success carries no data, so only failures post a message.
                _change.postValue(Unit)
            } else {
                _message.postValue(msg)
            }
        }
    }
}
