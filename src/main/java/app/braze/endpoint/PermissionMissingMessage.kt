/*
 * Log message naming a permission that is missing from the manifest, for example "The Braze SDK
 * requires the permission X. Check your AndroidManifest." for permission X.
 */
package app.braze.endpoint


class PermissionMissingMessage(private val permission: String) : () -> String {
    override fun invoke() =
        StringBuilder("The Braze SDK requires the permission ")
            .append(permission).append(". Check your AndroidManifest.")
            .toString()
}
