// Stand-in for com.tealium.core.TealiumConfig (Tealium Kotlin SDK, not on Maven Central): holds the
// account settings and the chosen collectors, dispatchers and modules.
package com.tealium.core

import android.app.Application

class TealiumConfig @JvmOverloads constructor(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    var dataSourceId: String? = null,
    val collectors: MutableSet<CollectorFactory> = mutableSetOf(),
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
    val modules: MutableSet<ModuleFactory> = mutableSetOf()
) {
    /** Extra settings that modules read by name. */
    val options: MutableMap<String, Any> = mutableMapOf()
}

enum class Environment(val environment: String) {
    DEV("dev"),
    QA("qa"),
    PROD("prod")
}

/** Factory of a data collector (the stand-in collects nothing). */
interface CollectorFactory

/** Factory of a dispatcher (the stand-in sends nothing). */
interface DispatcherFactory

/** Factory of an optional module. */
interface ModuleFactory

/** Receiver of the `Collectors.X` extension properties. */
object Collectors
