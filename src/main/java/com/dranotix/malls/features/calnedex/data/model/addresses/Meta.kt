/*
 * Carries paging details for a response and lets them be written to and rebuilt from an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the same
 * order, each as a presence int followed by the value only when present. Adding, removing or
 * reordering a field means changing both sides together, or reads fall out of step with writes.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("totalPages")
    val totalPages: Int?,
    @SerializedName("nextPage")
    val nextPage: Int?,
    @SerializedName("previousPage")
    val previousPage: Int?,
    @SerializedName("currentPage")
    val currentPage: Int?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("reached_limit")
    val reachedLimit: Boolean?
): Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is written as a presence flag (0/1) followed by its value when present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (totalPages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalPages)
        }
        if (nextPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nextPage)
        }
        if (previousPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(previousPage)
        }
        if (currentPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentPage)
        }
        if (limit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(limit)
        }
        // The Boolean goes out as int 1 for true or 0 for false after its flag, so reachedLimit =
        // false writes 1 then 0, and null writes just 0.
        if (reachedLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (reachedLimit) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
            // Kotlin evaluates the arguments left to right, so each reads a flag and, only when it
            // is nonzero, the value after it, in constructor order. Example: null count then
            // totalPages 3 reads 0, then 1 and 3.
            override fun createFromParcel(parcel: Parcel): Meta =
                Meta(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

            // Creates an array of the given size with every slot null.
            override fun newArray(size: Int): Array<Meta?> =
                arrayOfNulls(size)
        }
    }
}
