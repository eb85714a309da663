// Stand-in for com.appboy.enums.LocationProviderName (Braze Android SDK, not on Maven Central).
package com.appboy.enums

enum class LocationProviderName { GPS, NETWORK, PASSIVE }
