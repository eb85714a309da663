// Stand-in for com.braze.support.PermissionUtils (Braze Android SDK, not on Maven Central): whether
// the app holds a permission.
package com.braze.support

import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
