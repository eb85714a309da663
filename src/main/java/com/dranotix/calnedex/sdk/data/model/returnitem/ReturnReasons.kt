/*
 * Wraps a nullable list of Reason values so the whole set can be passed in a Parcel.
 */
package com.dranotix.calnedex.sdk.data.model.returnitem

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReturnReasons(
    val reasons: List<Reason>? = null
) : Parcelable
