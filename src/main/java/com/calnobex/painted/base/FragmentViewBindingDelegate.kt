/*
 * Provides a ViewBinding for fragments that is created lazily on first read and scoped to the
 * fragment's view lifecycle.
 */
package com.calnobex.painted.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * crossinline is needed because the factory is called inside the delegate's lambda, not directly.
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    crossinline viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this) { view ->
    viewBindingFactory(view)
}

/** Binds the fragment's view on first read and drops the binding when the view is destroyed. */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Cached until the view's ON_DESTROY, so each view instance is bound once.
     */
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: viewBindingFactory(fragment.requireView()).also {
            binding = it
            // The observer is added only when a new binding is made, and clearing the binding lets
            // a recreated view get a fresh one.
            fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
}
