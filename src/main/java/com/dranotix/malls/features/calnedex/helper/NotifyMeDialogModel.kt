/*
 * Holds the same kind of dialog content as DialogModel, but the image is optional and the body is
 * styled text held in a SpannableStringBuilder. writeToParcel puts a presence flag before the
 * image id and writes the body with writeValue, which records its type. createFromParcel must
 * follow that exact layout, reading the flag before deciding whether an id follows. Editing either
 * method without the other corrupts every field after the first difference.
 */
package com.dranotix.malls.features.calnedex.helper

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class NotifyMeDialogModel constructor(
        val title: String? = null,
        @DrawableRes val imageRes: Int? = null,
        val body: SpannableStringBuilder? = null,
        val editTextHint:String? = null,
        val editTextValue:String? = null,
        val positiveAction: String? = null,
        val negativeAction: String? = null,
        val isCancelable: Boolean = true

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)

        // A leading flag tells whether an image resource follows
        if (this.imageRes == null) {
            // A null imageRes writes only 0, while an id of 5 writes 1 then 5, so the reader
            // consumes one or two ints depending on the flag.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.imageRes)
        }

        // writeValue tags the value with its type, so a null body also round-trips as null.
        out.writeValue(this.body)
        out.writeString(this.editTextHint)
        out.writeString(this.editTextValue)
        out.writeString(this.positiveAction)
        out.writeString(this.negativeAction)
        out.writeInt(if (this.isCancelable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyMeDialogModel> = object : Parcelable.Creator<NotifyMeDialogModel> {
            override fun createFromParcel(source: Parcel): NotifyMeDialogModel {
                // The flag int is read before the optional id. A non-null body comes back as a
                // CharSequence and is copied into a new SpannableStringBuilder to match the
                // property type.
                return NotifyMeDialogModel(
                        title = source.readString(),
                        imageRes = if (source.readInt() == 0) null else source.readInt(),
                        body = (source.readValue(NotifyMeDialogModel::class.java.classLoader) as CharSequence?)?.let { SpannableStringBuilder(it) },
                        editTextHint = source.readString(),
                        editTextValue = source.readString(),
                        positiveAction = source.readString(),
                        negativeAction = source.readString(),
                        isCancelable = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NotifyMeDialogModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
