/*
 * Holds a linked item registered as JSON:API type "data" and implements Parcelable by hand. Fields
 * are written in a fixed order that the nested Creator reads back in the same order, with a flag
 * that lets the optional category id round-trip as null.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "data")
@Keep
data class Data(
    var title: String? = null,
    var link: String? = null,
    var imageUrl: String? = null,
    var subTitle: String? = null,
    var categoryId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(imageUrl)
        parcel.writeString(subTitle)
        // A presence flag precedes the nullable category id
        val categoryId = categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data> {
        /**
         * The flag is read first, and 0 gives null without consuming another int. For example,
         * flag 1 followed by 7 restores a categoryId of 7.
         */
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
