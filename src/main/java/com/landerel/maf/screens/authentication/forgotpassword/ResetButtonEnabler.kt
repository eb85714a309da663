/*
 * Subscribes to email validity: each Boolean enables or disables the reset-password button. The
 * button is looked up again in the held view on every call.
 */
package com.landerel.maf.screens.authentication.forgotpassword

import android.view.View
import android.widget.Button
import app.ui.util.setEnabledAlpha
import com.belongi.citycenter.R

class ResetButtonEnabler(private val view: View) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        view.findViewById<Button>(R.id.buttonResetPassword).setEnabledAlpha(p1)
    }
}
