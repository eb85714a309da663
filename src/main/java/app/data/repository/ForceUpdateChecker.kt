package app.data.repository

import com.landerel.maf.data.network.schemas.ConfigPlatform
import com.landerel.maf.screens.splashscreen.ForceUpdateRequiredException

/**
 * Example: a minSupportedVersion of 1020 throws, while 1018 or a missing value passes. This never
 * returns false.
 */
object ForceUpdateChecker : Function1<ConfigPlatform, Boolean> {

    // Version code of this build, compared against the minimum supported one
    private const val VERSION_CODE = 1018

    override fun invoke(p1: ConfigPlatform): Boolean {
        if (VERSION_CODE < (p1.minSupportedVersion ?: 0))
            throw ForceUpdateRequiredException(p1.forceUpdate.title, p1.forceUpdate.text, p1.storeUrl)
        return true
    }
}
