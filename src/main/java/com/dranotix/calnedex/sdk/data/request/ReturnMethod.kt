/*
 * Defines two return methods, each paired with a lowercase string value. Each one is parcelled by
 * its constant name, not by that value.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class ReturnMethod(
    val value: String
): Parcelable {
    Online(value = "online"),
    InStore(value = "in_store");

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This writes the constant name, such as "InStore", rather than value, because
        // ReturnMethodCreator resolves it with valueOf, which matches names.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnMethod> = ReturnMethodCreator()
    }
}
