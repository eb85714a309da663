package com.landerel.maf.screens.authentication.checkmail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Stateless click handler: closes the screen that holds the clicked view, back to where it was
 * opened.
 */
object CancelClickListener : Function1<View, Unit> {

    override fun invoke(p1: View) {
        FragmentManager.findFragment<Fragment>(p1).activity?.onBackPressed()
    }
}
