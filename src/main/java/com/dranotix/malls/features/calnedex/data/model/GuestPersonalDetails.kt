/*
 * Holds one guest's contact fields in a single shared object. areDetailsValid reports true only
 * when all five fields are non-null, so empty strings still pass, and clearGuestDetails resets
 * them all to null.
 */
package com.dranotix.malls.features.calnedex.data.model

import androidx.annotation.Keep

@Keep
object GuestPersonalDetails {
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    var email: String? = null

    fun areDetailsValid() =
        listOf(firstName, lastName, countryCode, phoneNumber, email).all { it != null }

    fun clearGuestDetails() {
        firstName = null
        lastName = null
        countryCode = null
        phoneNumber = null
        email = null
    }
}
