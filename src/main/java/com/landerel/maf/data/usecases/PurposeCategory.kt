/*
 * Selectable category with a key, value, icon and nested CategoryData, bindable for selection and
 * passed between components as a Parcelable.
 */
package com.landerel.maf.data.usecases

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

@Keep
class PurposeCategory(
    val key: String,
    val value: String,
    val data: CategoryData,
    val icon: String

) : BaseObservable(), Parcelable {

    companion object CREATOR : Parcelable.Creator<PurposeCategory> {
        override fun createFromParcel(parcel: Parcel): PurposeCategory {
            // Fields come back in the order writeToParcel puts them. The nested data is read
            // inline by CategoryData's creator because it was written without a class header.
            return PurposeCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                CategoryData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PurposeCategory?> {
            return arrayOfNulls(size)
        }
    }

    @get:Bindable
    @Transient
    var selected: Boolean = false
        set(value) {
            field = value
            // data binding id of the selected property
            notifyPropertyChanged(126)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        data.writeToParcel(parcel, flags)
        parcel.writeString(icon)
    }
}
