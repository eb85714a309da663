/*
 * Holds one return reason as an optional slug and name, both defaulting to null.
 */
package com.dranotix.calnedex.sdk.data.model.returnitem

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Reason(
    val slug: String? = null,
    val name: String? = null,
) : Parcelable
