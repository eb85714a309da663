/*
 * Maps the feed_displayed event name through LocationEventMapper and publishes the result through
 * the SDK manager cast to EventPublisher. Nothing is published when the mapping returns null.
 */
package app.braze.endpoint

import app.core.EventNameRequest
import app.core.EventPublisher
import app.core.LocationEventMapper

/**
 * Publishes the feed displayed event.
 */
class FeedDisplayedEvent(private val sdkManager: CardsSubscriber) : () -> Unit {
  override operator fun invoke() {
    val placedEvent = LocationEventMapper.mapEvent(EventNameRequest("feed_displayed"))
    placedEvent?.let { (sdkManager.sdkComponents().brazeManager as EventPublisher).publish(it) }
  }
}
