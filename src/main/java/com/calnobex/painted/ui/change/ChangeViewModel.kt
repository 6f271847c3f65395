/*
 * Declares a ViewModel with no state or behaviour.
 */
package com.calnobex.painted.ui.change

import androidx.lifecycle.ViewModel

class ChangeViewModel : ViewModel()
