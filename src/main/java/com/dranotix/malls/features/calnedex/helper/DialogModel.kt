/*
 * Holds what a dialog shows (title, image, body, text-field hint and value, two action labels and
 * whether it can be cancelled) and lets it travel inside a Parcel. writeToParcel and CREATOR write
 * and read the same fields in the same order.
 */
package com.dranotix.malls.features.calnedex.helper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class DialogModel(
        val title: String? = null,
        @DrawableRes val imageRes: Int,
        val body: String? = null,
        val editTextHint:String? = null,
        val editTextValue:String? = null,
        val positiveAction: String? = null,
        val negativeAction: String? = null,
        val isCancelable: Boolean = true

): Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them in exactly this
     * order: a Parcel holds no field names, so one mismatch shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeInt(this.imageRes)
        out.writeString(this.body)
        out.writeString(this.editTextHint)
        out.writeString(this.editTextValue)
        out.writeString(this.positiveAction)
        out.writeString(this.negativeAction)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (this.isCancelable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogModel> = object : Parcelable.Creator<DialogModel> {
            override fun createFromParcel(source: Parcel): DialogModel {
                // imageRes is read as a plain int with no presence flag, because it is non-null
                // and always written.
                return DialogModel(
                        title = source.readString(),
                        imageRes = source.readInt(),
                        body = source.readString(),
                        editTextHint = source.readString(),
                        editTextValue = source.readString(),
                        positiveAction = source.readString(),
                        negativeAction = source.readString(),
                        isCancelable = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DialogModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
