/*
 * Describes an option by id, key, type and name with a nullable list of Value entries, and
 * flattens it into an Android Parcel and back. The list is written as a presence flag, a count,
 * then each Value's own parcel data in order, and createFromParcel rebuilds it with the same
 * layout.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Option (

    val optionId : Long? = null,
    val key : String? = null,
    val type : String? = null,
    val name : String? = null,
    val values : List<Value>? = null

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            val optionId = if (parcel.readInt() == 0) null else parcel.readLong()
            val key = parcel.readString()
            val type = parcel.readString()
            val name = parcel.readString()
            var values: ArrayList<Value>? = null
            // Flag 0 leaves values null, which stays distinct from an empty list: an empty list
            // writes 1 then a size of 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Value>(size)
                repeat(size) {
                    list.add(Value.CREATOR.createFromParcel(parcel))
                }
                values = list
            }
            return Option(optionId, key, type, name, values)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val optionId = this.optionId
        if (optionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(optionId)
        }
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(name)
        val values = this.values
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the items so the reader knows how many Value records to consume;
            // two values write 1, 2, then both records.
            parcel.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(parcel, flags)
            }
        }
    }
}
