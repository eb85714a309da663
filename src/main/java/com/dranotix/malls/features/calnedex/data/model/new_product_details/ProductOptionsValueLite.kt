/*
 * Holds one option value, its stock availability and a mutable selection flag, and copies all of
 * them through an Android Parcel. Fields are written in declaration order, and each nullable field
 * sits behind a 0/1 presence int. The creator reads them back in that same order, so adding or
 * reordering a field requires changing both methods together.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductOptionsValueLite(
    val enabled: Boolean?,
    val name: String?,
    val optionValueId: Long?,
    val valueOption: ValueOptionsLite?,
    val inStock : Boolean?,
    var isSelected : Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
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

        // inStock uses the same presence-then-value layout: null writes 0, true writes 1 then 1,
        // and false writes 1 then 0.
        if (inStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.apply {
                writeInt(1)
                writeInt(if (inStock) 1 else 0)
            }
        }

        // isSelected is non-null, so it has no presence flag and writes a single 1 or 0. The
        // creator reads it last with one readInt.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductOptionsValueLite> {
            override fun createFromParcel(source: Parcel): ProductOptionsValueLite {
                return source.run {
                    // Arguments are evaluated left to right, matching the write order: enabled,
                    // name, optionValueId, valueOption, inStock, isSelected. Reading the presence
                    // int and then the value inside each argument keeps the pairs together.
                    ProductOptionsValueLite(
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else ValueOptionsLite.CREATOR.createFromParcel(
                            source
                        ),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<ProductOptionsValueLite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
