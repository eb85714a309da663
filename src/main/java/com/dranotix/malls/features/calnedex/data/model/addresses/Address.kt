package com.dranotix.malls.features.calnedex.data.model.addresses

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A saved address of shared-core/v1/addresses, with the snake_case keys AddEditAddressRequest sends.
 */
@Keep
@Parcelize
data class Address(
    val id: Int? = null,
    @SerializedName("address_label") val addressLabel: String? = null,
    val area: String? = null,
    @SerializedName("building_name") val buildingName: String? = null,
    val city: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("country_iso") val countryIso: String? = null,
    @SerializedName("country_name") val countryName: String? = null,
    val email: String? = null,
    @SerializedName("floor_number") val floorNumber: String? = null,
    @SerializedName("full_contact_name") val fullContactName: String? = null,
    @SerializedName("house_number") val houseNumber: String? = null,
    @SerializedName("is_default_billing_address") val isDefaultBillingAddress: Boolean? = null,
    @SerializedName("is_default_shipping_address") val isDefaultShippingAddress: Boolean? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    val street: String? = null,
    val zipcode: String? = null
) : Parcelable
