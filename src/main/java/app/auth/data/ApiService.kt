package app.auth.data

import app.platform.commons.analytics.binding.contract.ContractMarker

/**
 * The auth module's Retrofit service, made by AuthComponent from the app's Retrofit and handed to
 * the repositories. The repositories call the AuthenticationManager, so it declares no calls.
 */
interface ApiService : ContractMarker
