// Stand-in for com.tealium.lifecycle.Lifecycle (Tealium Kotlin SDK lifecycle module, not on Maven
// Central): factory marker only. (File name differs from the class so it can't clash with the legacy
// LifeCycle.java beside it on a case-insensitive disk.)
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory

class Lifecycle {
    companion object : ModuleFactory
}
