/*
 * Describes one option value, with optional enabled and in-stock states, and parcels it in a fixed
 * field order that createFromParcel reads back. Every nullable field except the name string is
 * preceded by an int flag, 0 for null and 1 for present. The nested OptionValue is then written by
 * its own writeToParcel and read by OptionValue.CREATOR. StoreFilter parcels its values list by
 * calling these methods in place, so any change here shifts every field that follows.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Value(
    val optionValueId: Long? = null,
    val name: String? = null,
    @SerializedName("optionValue")
    val optionValue: OptionValue? = null,
    var enabled: Boolean? = null,
    var inStock: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OptionValue.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.optionValueId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.optionValueId)
        }
        dest.writeString(this.name)
        if (this.optionValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.optionValue.writeToParcel(dest, flags)
        }
        if (this.enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are written as two ints: enabled = false writes 1 then 0 and reads back as
            // false, while null writes only 0.
            dest.writeInt(if (this.enabled == true) 1 else 0)
        }
        if (this.inStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.inStock == true) 1 else 0)
        }
    }
}
