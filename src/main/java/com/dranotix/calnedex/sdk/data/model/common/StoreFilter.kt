/*
 * Passes a filter option and its list of Value entries through a Parcel, writing and reading the
 * fields in one fixed order. The nullable Long and list fields are each preceded by an int flag,
 * where 0 means null and 1 means present. After its flag, the list writes its size, then each
 * Value is written in place by Value's own writeToParcel. createFromParcel reads these back
 * through Value.CREATOR. Any change to the field order in writeToParcel must be made in
 * createFromParcel too.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StoreFilter(
    val optionId: Long? = null,
    val type: String? = null,
    val key: String? = null,
    val name: String? = null,
    val values: List<Value>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreFilter> {
            override fun createFromParcel(parcel: Parcel): StoreFilter {
                return StoreFilter(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // Size followed by each value written in place
                        val size = parcel.readInt()
                        // The size read back sets the list capacity; a list of two Values arrives
                        // as flag 1, size 2, then two Value records.
                        val list = ArrayList<Value>(size)
                        var index = 0
                        while (index != size) {
                            list.add(Value.CREATOR.createFromParcel(parcel))
                            index++
                        }
                        list
                    },
                )
            }

            override fun newArray(size: Int): Array<StoreFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.optionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.optionId)
        }
        dest.writeString(this.type)
        dest.writeString(this.key)
        dest.writeString(this.name)
        // An empty list still writes flag 1 and size 0, so it reads back as an empty list, not
        // null.
        if (this.values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.values.size)
            for (value in this.values) {
                value.writeToParcel(dest, flags)
            }
        }
    }
}
