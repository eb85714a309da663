/*
 * A click handler that ignores the view and does nothing.
 */
package com.landerel.maf.screens.authentication.forgotpassword

import android.view.View

object NoOpClickListener : Function1<View, Unit> {
    override fun invoke(p1: View) {}
}
