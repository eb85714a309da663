// Stand-in for the Tealium Kotlin SDK core collectors (com.tealium.core.collection, not on Maven
// Central): factory markers only; nothing is collected.
package com.tealium.core.collection

import com.tealium.core.CollectorFactory

class TealiumCollector {
    companion object : CollectorFactory
}

class TimeCollector {
    companion object : CollectorFactory
}

class AppCollector {
    companion object : CollectorFactory
}

class DeviceCollector {
    companion object : CollectorFactory
}

class ConnectivityCollector {
    companion object : CollectorFactory
}
