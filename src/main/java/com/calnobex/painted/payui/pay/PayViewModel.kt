/*
 * Loads the products and runs a payment through Defray on viewModelScope, and reports to
 * PayFragment through three LiveData: message for toasts, products for the list, and pay for a
 * payment that succeeded. Both coroutines run with handler, which includes Dispatchers.IO, so they
 * send their results with postValue.
 */
package com.calnobex.painted.payui.pay

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.defray.Defray
import com.velrinex.defray.service.entites.Product
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayViewModel : ViewModel() {

    /**
     * Any exception in either coroutine becomes a toast text: a socket timeout gives the
     * network-timeout text, and anything else gives its message, which is "null" when it has none.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) _message.postValue("网络超时")
        else _message.postValue("${throwable.message}")
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _products = MutableLiveData<List<Product>>()
    val products: LiveData<List<Product>> = _products

    private val _pay = MutableLiveData<Unit>()
    val pay: LiveData<Unit> = _pay

    /**
     * If the request fails, products keeps its old value and only the handler's message is sent.
     */
    fun obtainProducts() = viewModelScope.launch(handler) {
        _products.postValue(Defray.obtainProducts())
    }

    fun pay(fragment: Fragment, product: Product) = viewModelScope.launch(handler) {
        // PayDialog asks the channel, then the payment runs through that channel
        val (result, data) = Defray.pay(fragment, product.desc, product.current_price)
        // The payment's text is shown whatever the result. Only a true result also sends pay,
        // which makes the fragment navigate back.
        _message.postValue(data)
        if (!result) return@launch
        _pay.postValue(Unit)
    }

}
