/*
 * Pairs a display name with a status enum, and Gson fills the enum from the JSON key "slug". In a
 * parcel it is written as the name string, then the enum through writeParcelable; createFromParcel
 * reads both back in that order.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubOrderStatus(
    val name: String? = null,
    @SerializedName("slug")
    val orderStatusId: SubOrderStatusId? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOrderStatus> = SubOrderStatusCreator()
    }

    class SubOrderStatusCreator : Parcelable.Creator<SubOrderStatus> {
        override fun createFromParcel(parcel: Parcel): SubOrderStatus = with(parcel) {
            SubOrderStatus(
                readString(),
                readParcelable<SubOrderStatusId>(SubOrderStatus::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SubOrderStatus?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            writeString(this@SubOrderStatus.name)

            writeParcelable(this@SubOrderStatus.orderStatusId, flags)
        }
    }

    override fun describeContents(): Int = 0
}
