/*
 * Empty ViewModel that holds no state and adds nothing beyond the base class.
 */
package com.calnobex.painted.ui.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
}
