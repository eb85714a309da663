package app.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Answers whether a runtime permission has been granted to the app.
 */
class PermissionsManager(private val activity: Activity) {

    fun isGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
