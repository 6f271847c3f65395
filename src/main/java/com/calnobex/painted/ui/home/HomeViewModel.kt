/*
 * Exposes a fixed string as read-only LiveData, keeping the mutable source private so only this
 * class can change it.
 */
package com.calnobex.painted.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
