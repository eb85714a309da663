package com.dranotix.core.di

import ui.indexclick.CountryCode
import ui.indexclick.Nationality

/**
 * Implemented by the application: the country and nationality lists of the sign-up and booking
 * forms, and the legal page links shown under them.
 */
interface DependencyProvider {
    fun countries(): ArrayList<CountryCode>

    fun nationalities(): ArrayList<Nationality>

    fun termsAndConditionsUrl(): String

    fun privacyPolicyUrl(): String
}
