package com.calnobex.painted.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this) { view ->
    viewBindingFactory(view)
}
