package com.dranotix.malls.features.calnedex

import android.app.Dialog
import androidx.fragment.app.FragmentManager

/**
 * A confirmation dialog with an icon that also names a value for the user to check (the e-mail a
 * receipt goes to): the value is shown under the message, after its label.
 */
fun showDialog(
    fragmentManager: FragmentManager,
    iconRes: Int,
    title: String?,
    message: String?,
    valueLabel: String?,
    value: String?,
    positiveText: String?,
    negativeText: String?,
    positiveAction: (Dialog) -> Unit,
    negativeAction: (Dialog) -> Unit
) = app.common3.showDialog(fragmentManager, iconRes, title, "${message.orEmpty()}\n\n${valueLabel.orEmpty()}: ${value.orEmpty()}", positiveText, negativeText,
    onPositiveAction = positiveAction, onNegativeAction = negativeAction)
