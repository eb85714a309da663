/*
 * Has the same shape as ValueOptions: one nullable image string crosses a Parcel as a single
 * writeString/readString pair, and the Parcel string encoding keeps null intact.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ValueOptionsLite(

    val image: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueOptionsLite> = ValueOptionsLiteParcelCreator()
    }

    class ValueOptionsLiteParcelCreator : Parcelable.Creator<ValueOptionsLite> {
        override fun createFromParcel(source: Parcel): ValueOptionsLite =
            ValueOptionsLite(source.readString())

        override fun newArray(size: Int): Array<ValueOptionsLite?> = arrayOfNulls(size)

    }
}
