/*
 * Runs the registration calls to Defray in viewModelScope and reports their outcomes as LiveData.
 * Each call posts the returned text as a message and continues only when the result flag is true.
 * A thrown exception does not crash the app; the shared handler turns it into a message.
 */
package com.calnobex.painted.payui.register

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

class RegisterViewModel : ViewModel() {

    /**
     * Adding Dispatchers.IO makes launched blocks run off the main thread, which is why every
     * update uses postValue. A timeout posts a fixed text. Any other failure posts
     * throwable.message, which becomes "null" when there is no message.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) _message.postValue("网络超时")
        else _message.postValue("${throwable.message}")
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _sendCode = MutableLiveData<Pair<Boolean, String>>()
    val sendCode: LiveData<Pair<Boolean, String>> = _sendCode

    private val _register = MutableLiveData<Unit>()
    val register: LiveData<Unit> = _register

    fun obtainCode(phone: String) = viewModelScope.launch(handler) {
        val (result, data) = Defray.obtainRegisterCode(phone)
        _message.postValue(data)
        if (!result) return@launch
        // Keep the send button disabled with a countdown before it can be used again
        for (index in 0 until 60) {
            // Labels count from 60s at index 0 down to 1s at index 59, one per second. The
            // countdown stops if viewModelScope is cancelled.
            _sendCode.postValue(false to "${60 - index}s")
            delay(1000)
        }
        _sendCode.postValue(true to "获取验证码")
    }

    fun register(phone: String, code: String, password: String) = viewModelScope.launch(handler) {
        val (result, data) = Defray.registerAndLogin(phone, code, password)
        _message.postValue(data)
        if (!result) return@launch
        _register.postValue(Unit)
    }


}
