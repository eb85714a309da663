// Stand-in for com.tealium.collectdispatcher.CollectDispatcher (Tealium Kotlin SDK, not on Maven
// Central): factory marker only; nothing is sent.
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory

class CollectDispatcher {
    companion object : DispatcherFactory
}
