/*
 * Each getter except userId reads a custom claim, and some fall back to a standard claim name;
 * userId is the subject instead. A missing claims map gives null.
 */
package app.user.extensions.auth

import app.auth.model.IdentityInfo

/**
 * Profile values read from the identity's claims ("https://profile/..." custom claims first).
 */
fun IdentityInfo.userId(): String? = subject

/**
 * The cast binds before ?:, so "name" is used when the custom claim is absent; a claim value that
 * is not a string throws ClassCastException.
 */
fun IdentityInfo.fullName(): String? = claims?.get("https://profile/fullName") as String? ?: claims?.get("name") as String?

fun IdentityInfo.firstName(): String? = claims?.get("https://profile/firstName") as String?

fun IdentityInfo.email(): String? = claims?.get("https://profile/email") as String? ?: claims?.get("email") as String?

fun IdentityInfo.customerEmail(): String? = email()

/**
 * No fallback here; customerPhone adds phone_number.
 */
fun IdentityInfo.phone(): String? = claims?.get("https://profile/mobile") as String?

fun IdentityInfo.gender(): String? = claims?.get("https://profile/gender") as String?

fun IdentityInfo.customerFirstName(): String? = firstName() ?: claims?.get("given_name") as String?

fun IdentityInfo.customerLastName(): String? = claims?.get("https://profile/lastName") as String? ?: claims?.get("family_name") as String?

fun IdentityInfo.customerPhone(): String? = phone() ?: claims?.get("phone_number") as String?
