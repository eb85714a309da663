/*
 * Holds a paged response wrapper (an optional error message, paging numbers, a nested Result, a
 * status code, a success flag and a total count) and flattens it into an Android Parcel and back.
 * writeToParcel and CREATOR.createFromParcel share one layout, so every field must be read in
 * exactly the order and shape it was written.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoryPath(
    val error_message: String?,
    val limit: Int?,
    val page: Int?,
    val result: Result?,
    val status_code: Int?,
    val success: Boolean?,
    val total_result_count: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
        parcel.apply {
            // writeString stores null on its own, so the message needs no presence flag.
            writeString(error_message)
            if (limit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, limit = 20 writes 1 then 20, while a null limit writes only 0.
                writeInt(limit)
            }
            if (page == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(page)
            }
            if (result == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Result writes into the same parcel, so Result.CREATOR must consume exactly the
                // values written here or every later field is misread.
                result.writeToParcel(parcel, flags)
            }
            if (status_code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status_code)
            }
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean goes in as an int, so success = false writes 1 then 0 and stays
                // distinct from null, which writes just 0.
                writeInt(if (success) 1 else 0)
            }
            if (total_result_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(total_result_count)
            } }
    }

    companion object CREATOR : Parcelable.Creator<CategoryPath> {
        override fun createFromParcel(parcel: Parcel): CategoryPath {
            val error = parcel.readString()
            val limit = if (parcel.readInt() == 0) null else parcel.readInt()
            val page = if (parcel.readInt() == 0) null else parcel.readInt()
            val result = if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel)
            val status_code = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any nonzero stored value decodes as true.
            val success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val total_result = if (parcel.readInt() == 0) null else parcel.readInt()

            return CategoryPath(error, limit, page, result, status_code, success, total_result)
        }

        override fun newArray(size: Int): Array<CategoryPath?> {
            return arrayOfNulls(size)
        }
    }
}
