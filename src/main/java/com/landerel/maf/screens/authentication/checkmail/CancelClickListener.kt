package com.landerel.maf.screens.authentication.checkmail

import android.view.View

/**
 * Stateless click handler that ignores the clicked view and does nothing.
 */
object CancelClickListener : Function1<View, Unit> {

    override fun invoke(p1: View) {
    }
}
