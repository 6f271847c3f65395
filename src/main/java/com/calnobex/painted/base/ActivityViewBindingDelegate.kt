/*
 * Lazily inflates an activity's view binding through its layout inflater the first time it is
 * accessed.
 */
package com.calnobex.painted.base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * The lazy value has no locking, so the binding should be read from one thread, normally the main
 * thread.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }
