/*
 * Holds one option value with nullable flags, an id and a nested value option, and copies it to
 * and from an Android Parcel field by field. Each nullable primitive or object is stored as a
 * presence int followed by its value. The creator must therefore read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductOptionsValue(
    val enabled: Boolean?,
    val name: String?,
    val optionValueId: Long?,
    val valueOption: ValueOptions?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                // The Boolean is stored as 1 or 0 after the presence flag, so a present false
                // writes 1 and then 0.
                writeInt(if (enabled) 1 else 0)
            }
        }
        parcel.writeString(name)
        if (optionValueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                writeLong(optionValueId)
            }
        }
        if (valueOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            valueOption.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductOptionsValue> {
            override fun createFromParcel(source: Parcel): ProductOptionsValue {
                return source.run {
                    // Kotlin evaluates constructor arguments left to right, which keeps these
                    // reads in the same order as the writes: enabled, name, optionValueId,
                    // valueOption. readString returns null when a null name was written.
                    ProductOptionsValue(
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else ValueOptions.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }

            override fun newArray(size: Int): Array<ProductOptionsValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
