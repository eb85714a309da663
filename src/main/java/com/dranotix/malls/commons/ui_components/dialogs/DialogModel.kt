/*
 * Carries the title, optional image resource, body, edit-text hint and value, and button labels
 * for a dialog as a Parcelable value; only imageRes lacks a default, so callers must pass it, even
 * as null.
 */
package com.dranotix.malls.commons.ui_components.dialogs

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DialogModel(
    val title: String? = null,
    val imageRes: Int?,
    val body: String? = null,
    val editTextHint: String? = null,
    val editTextValue: String? = null,
    val positiveAction: String? = null,
    val negativeAction: String? = null,
    val isCancelable: Boolean = true
) : Parcelable
