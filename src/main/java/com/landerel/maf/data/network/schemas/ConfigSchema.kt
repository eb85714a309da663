/*
 * Wraps the Android platform's update settings as its only field.
 */
package com.landerel.maf.data.network.schemas

data class ConfigSchema(
    val android: ConfigPlatform
)
