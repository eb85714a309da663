// Stand-in for the messaging SDK's (Braze) sync-policy request event, copied under this name and
// served by no registry: offline says whether the SDK's network requests are to stop.
package app.core

class SyncPolicyRequest {
    var offline: Boolean = false
}
