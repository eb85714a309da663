package app.braze.endpoint

import app.util.appendStringPair
import app.util.newBuilderWithString

class PermissionMissingMessage(private val permission: String) : () -> String {
    /**
     * The permission name is inserted as given, with no checking or trimming.
     */
    override fun invoke() =
        newBuilderWithString("The Braze SDK requires the permission ")
            .appendStringPair(permission, ". Check your AndroidManifest.")
            .toString()
}
