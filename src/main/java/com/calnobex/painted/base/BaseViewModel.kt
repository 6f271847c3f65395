/*
 * Gives view models a shared coroutine exception handler that forwards uncaught coroutine failures
 * to an overridable hook.
 */
package com.calnobex.painted.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

open class BaseViewModel : ViewModel() {
    /**
     * Only coroutines launched with this handler in their context report here, and the default
     * hook ignores the error.
     */
    val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            encounteredMistake(exception)
        }
    }

    open fun encounteredMistake(throwable: Throwable) {}
}
