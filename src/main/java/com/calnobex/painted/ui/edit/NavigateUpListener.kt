/*
 * Handles a click by navigating up with the NavController found from the given toolbar, ignoring
 * the clicked view.
 */
package com.calnobex.painted.ui.edit

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

internal class NavigateUpListener(private val toolbar: Toolbar):View.OnClickListener{
    override fun onClick(view: View) {
        toolbar.findNavController().navigateUp()
    }
}
