// Stand-in for com.tealium.core.consent.ConsentPolicy (Tealium Kotlin SDK, not on Maven Central).
package com.tealium.core.consent

enum class ConsentPolicy(val value: String) {
    GDPR("gdpr"),
    CCPA("ccpa")
}
