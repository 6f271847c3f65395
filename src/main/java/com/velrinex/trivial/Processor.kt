/*
 * Stores optional callbacks for cancel, failure, completion and progress events; each on-method
 * sets one callback and returns this same instance, so registrations can be chained.
 */
package com.velrinex.trivial

class Processor {

    /**
     * Each callback stays null until it is registered, and registering again replaces the earlier
     * one.
     */
    var cancel: ((String) -> Unit)? = null
    var failure: ((String) -> Unit)? = null
    var completed: ((String) -> Unit)? = null
    var progress: ((Int) -> Unit)? = null

    fun onCancel(action: (String) -> Unit): Processor {
        cancel = action
        return this
    }

    fun onFailure(action: (String) -> Unit): Processor {
        failure = action
        return this
    }

    fun onCompleted(action: (String) -> Unit): Processor {
        completed = action
        return this
    }

    fun onProgress(action: (Int) -> Unit): Processor {
        progress = action
        return this
    }

}
