/*
 * Holds nullable, mutable profile fields for a user, with data-class equality, copy and
 * destructuring.
 */
package app.auth

data class UserMetaData(
    var firstName: String?,
    var lastName: String?,
    var title: String?,
    var registeredFrom: String?,
    var nationality: String?,
    var country: String?,
    var mobile: String?,
    var phoneCountryCode: String?,
    var dateOfBirth: String?,
)
