/*
 * Carries a nullable icon string and a nullable text label, and writes them to and reads them from
 * a Parcel in the same order: icon, then text.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Status(var icon: String? = null,
                  var text: String? = null): Parcelable {

    /**For [Parcelable] */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(text)
    }

    /**
     * [Parcelable.Creator]
     */
    class StatusCreator : Parcelable.Creator<Status> {

        /**
         * Read order must match writeToParcel; swapping the two reads would put the icon into
         * text.
         */
        override fun createFromParcel(orig: Parcel): Status {
            return Status(
                    orig.readString(),
                    orig.readString())
        }

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field that lets the framework rebuild Status from a Parcel.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR = StatusCreator()
    }
}
