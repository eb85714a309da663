// Stand-in for com.tealium.adidentifier.AdIdentifier (Tealium Kotlin SDK, not on Maven Central):
// factory marker only; no advertising id is read.
package com.tealium.adidentifier

import com.tealium.core.ModuleFactory

class AdIdentifier {
    companion object : ModuleFactory
}
