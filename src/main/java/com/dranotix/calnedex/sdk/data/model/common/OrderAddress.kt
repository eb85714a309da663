/*
 * Models a postal and contact address with optional default-shipping and default-billing markers,
 * pinning Gson field names with SerializedName and adding a hand-written Parcelable form. A Parcel
 * carries no field names, so writeToParcel and createFromParcel must visit the fields in exactly
 * the same order. Strings go straight through, while the Long id and the two Boolean flags are
 * each preceded by an Int presence marker. All properties are mutable vars, so the parcel captures
 * whatever values they hold at the moment of the write.
 */
package com.dranotix.calnedex.sdk.data.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderAddress(
    var id: Long? = null,
    @SerializedName("addressLabel")
    var addressLabel: String? = null,
    var area: String? = null,
    var street: String? = null,
    @SerializedName("buildingName")
    var buildingName: String? = null,
    @SerializedName("houseNumber")
    var houseNumber: String? = null,
    @SerializedName("floorNumber")
    var floorNumber: String? = null,
    @SerializedName("fullContactName")
    var fullContactName: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("countryIso")
    var countryIso: String? = null,
    @SerializedName("countryName")
    var countryName: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipcode: String? = null,
    @SerializedName("isDefaultShippingAddress")
    var isDefaultShippingAddress: Boolean? = null,
    @SerializedName("isDefaultBillingAddress")
    var isDefaultBillingAddress: Boolean? = null
) : Parcelable {

    /////////////////////////////////////////////////////////////////////////
    // Parcelable Logic --------------------------------------------------
    /////////////////////////////////////////////////////////////////////////
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val id = this.id
        // A null id writes only the 0 marker and no Long, so the reader must check the marker
        // before reading a Long; for id 42 the parcel holds 1 and then 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings are written in constructor order from addressLabel to zipcode; reordering or
        // adding a field here without the same change in createFromParcel shifts every later read.
        parcel.writeString(addressLabel)
        parcel.writeString(area)
        parcel.writeString(street)
        parcel.writeString(buildingName)
        parcel.writeString(houseNumber)
        parcel.writeString(floorNumber)
        parcel.writeString(fullContactName)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(countryIso)
        parcel.writeString(countryName)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipcode)
        val isDefaultShippingAddress = this.isDefaultShippingAddress
        if (isDefaultShippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two Ints, the marker 1 and then 1 for true or 0 for false,
            // so true is written as 1,1, false as 1,0 and null as a lone 0.
            parcel.writeInt(if (isDefaultShippingAddress) 1 else 0)
        }
        val isDefaultBillingAddress = this.isDefaultBillingAddress
        if (isDefaultBillingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultBillingAddress) 1 else 0)
        }
    }

    private class ParcelCreator :
        Parcelable.Creator<OrderAddress> {
        /**
         * Kotlin evaluates named arguments in the order they are written, and that order matches
         * the write order above, so the reads consume the parcel in sequence.
         */
        override fun createFromParcel(src: Parcel) = OrderAddress(
            id = if (src.readInt() == 0) null else src.readLong(),
            addressLabel = src.readString(),
            area = src.readString(),
            street = src.readString(),
            buildingName = src.readString(),
            houseNumber = src.readString(),
            floorNumber = src.readString(),
            fullContactName = src.readString(),
            countryCode = src.readString(),
            phoneNumber = src.readString(),
            countryIso = src.readString(),
            countryName = src.readString(),
            city = src.readString(),
            state = src.readString(),
            zipcode = src.readString(),
            isDefaultShippingAddress = if (src.readInt() == 0) null else src.readInt() != 0,
            isDefaultBillingAddress = if (src.readInt() == 0) null else src.readInt() != 0
        )

        override fun newArray(size: Int): Array<OrderAddress?> =
            arrayOfNulls<OrderAddress?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAddress> = ParcelCreator()
    }
}
