/*
 * Defines a closed set of load states, each with a default message; only Loading also carries a
 * progress value, defaulting to 0.
 */
package com.velrinex.trivial.dialog

sealed class LoadState {
  data class Start(val message: String = "Processing...") : LoadState()
  data class Loading(val progress: Int = 0, val message: String = "Processing...") : LoadState()
  data class Cancel(val message: String = "Cancel...") : LoadState()
  data class Fail(val message: String = "Fail...") : LoadState()
  data class Complete(val message: String = "Complete...") : LoadState()
}
