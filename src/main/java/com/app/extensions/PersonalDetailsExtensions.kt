package com.app.extensions

import android.widget.EditText
import app.auth.model.IdentityInfo
import app.core.binding.setEditTextEditable
import app.ui.util.setEditTextReadOnly
import app.user.extensions.auth.customerFirstName
import app.user.extensions.auth.customerLastName
import com.dranotix.malls.common.model.user.Gender

/**
 * The personal-details form's values of a profile: its user_metadata (the keys written at sign-up and by
 * the mpass update), the names falling back to the profile's own; the title read as the form's gender
 * tag ("male" or "female"); the phone number without its code.
 */
data class PersonalDetails(
    val name: String?,
    val surname: String?,
    val birthDate: String?,
    val gender: String?,
    val nationality: String?,
    val residence: String?,
    val phoneCode: String?,
    val phoneNumber: String?
)

fun IdentityInfo.map(): PersonalDetails {
    val metadata = userInfo
    val phoneCode = metadata["phoneCountryCode"] as String?
    return PersonalDetails(
        metadata["firstName"] as String? ?: customerFirstName(),
        metadata["lastName"] as String? ?: customerLastName(),
        metadata["dateOfBirth"] as String?,
        (metadata["title"] as String?)?.let {
            when (it.lowercase()) {
                in Gender.femaleValues -> "female"
                in Gender.maleValues -> "male"
                else -> it
            }
        },
        metadata["nationality"] as String?,
        metadata["country"] as String?,
        phoneCode,
        (metadata["mobile"] as String?)?.removePrefix("+${phoneCode.orEmpty()}")
    )
}

/** Lets the field be typed in, or makes it read-only. */
fun EditText.enabledEditMode(editable: Boolean) {
    if (editable) setEditTextEditable() else setEditTextReadOnly(false)
}
