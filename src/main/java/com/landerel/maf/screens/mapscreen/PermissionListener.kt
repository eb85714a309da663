package com.landerel.maf.screens.mapscreen

/**
 * Told whether the location permissions the map screen asked for were granted.
 */
interface PermissionListener {
    fun onPermissionsGranted()
    fun onPermissionsDenied()
}
