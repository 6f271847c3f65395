/*
 * Returns the fragment given at construction on every call.
 */
package com.calnobex.painted.ui.edit

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
