/*
 * Carries the fields for creating or editing an address under snake_case property names. Only
 * street and zipcode are non-null. house_number defaults to an empty string, and every other field
 * must be passed.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep

@Keep
data class AddEditAddressRequest(
    val address_label: String?,
    val area: String?,
    val building_name: String?,
    val city: String?,
    val country_code: String?,
    val country_iso: String?,
    val email: String?,
    val floor_number: String?,
    val full_contact_name: String?,
    val house_number: String? = "",
    val is_default_billing_address: Boolean?,
    val is_default_shipping_address: Boolean?,
    val phone_number: String?,
    val street: String,
    val zipcode: String
)
