/*
 * Holds per-platform update settings, where minSupportedVersion defaults to 10000 when not passed.
 */
package com.landerel.maf.data.network.schemas

data class ConfigPlatform(
    val minSupportedVersion: Int? = 10000,
    val storeUrl: String,
    val forceUpdate: ForceUpdate
)
