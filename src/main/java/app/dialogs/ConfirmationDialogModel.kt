/*
 * Carries the text, image and button labels of a confirmation dialog, and can be written to and
 * rebuilt from a Parcel so that it can travel in fragment arguments.
 */
package app.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ConfirmationDialogModel(
        val title: String,
        @DrawableRes
        val imageRes: Int,
        val body: String?,
        val positiveAction: String,
        val negativeAction: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order: title, imageRes, body, positiveAction, negativeAction.
     * createFromParcel must read them back in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeInt(imageRes)
            writeString(body)
            writeString(positiveAction)
            writeString(negativeAction)
        }
    }

    class ConfirmationDialogModelCreator : Parcelable.Creator<ConfirmationDialogModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmationDialogModel {
            return with(parcel) {
             // Only body may be null. A null title or button label read here throws on the
             // non-null assertion.
             ConfirmationDialogModel(readString()!!, readInt(), readString(), readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<ConfirmationDialogModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * The JVM-static CREATOR field is where Android's Parcelable machinery looks for the creator
     * when it unparcels this type.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationDialogModel> = ConfirmationDialogModelCreator()
    }
}
