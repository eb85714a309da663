/*
 * Publishes a sync policy request with offline set to true through the SDK manager cast to
 * EventPublisher. This path never requests online mode.
 */
package app.braze.endpoint

import app.core.EventPublisher
import app.core.SyncPolicyRequest

class SyncPolicyOfflineRequest(private val sdkManager: CardsSubscriber) : () -> Unit {
  override operator fun invoke() {
    val brazeManager = sdkManager.sdkComponents().brazeManager
    val syncPolicyRequest = SyncPolicyRequest()
    syncPolicyRequest.offline = true
    (brazeManager as EventPublisher).publish(syncPolicyRequest)
  }
}
