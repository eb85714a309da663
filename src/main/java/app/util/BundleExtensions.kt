package app.util

import android.os.Bundle

/**
 * Whether the bundle holds key, after giving it the class loader of type: the first lookup
 * unparcels the bundle, which needs a loader that sees the app's Parcelable classes. name is the
 * receiver's name for the null check.
 */
fun Bundle.bundleHasKey(name: String, type: Class<*>, key: String): Boolean {
    classLoader = type.classLoader
    return containsKey(key)
}
