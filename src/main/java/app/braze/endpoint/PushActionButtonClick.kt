/*
 * Publishes a push action button click event only when the campaign ID, the action ID and the
 * action type are all non-blank. They are checked in that order and only the first blank one is
 * logged as a warning, so when both IDs are blank only the campaign ID warning appears. Otherwise
 * the campaign ID goes under cid and the action ID under a in a JSON object. That object and the
 * action type are published as a PUSH_ACTION_BUTTON_CLICKED event through the SDK manager cast to
 * EventPublisher.
 */
package app.braze.endpoint

import com.braze.support.BrazeLogger
import app.core.EventPublisher
import app.core.EventType
import app.core.PushActionEvent
import org.json.JSONObject

class PushActionButtonClick(private val campaignId: String?, private val sdkManager: CardsSubscriber, private val actionId: String?, private val actionType: String?)
  : () -> Unit {
  override fun invoke() {
    if (campaignId.isNullOrBlank()) {
      BrazeLogger.log(sdkManager, BrazeLogger.Priority.W, message = EmptyCampaignIdMessage)
    } else if (actionId.isNullOrBlank()) {
      BrazeLogger.log(sdkManager, BrazeLogger.Priority.W, message = EmptyActionIdMessage)
    } else if (actionType.isNullOrBlank()) {
      BrazeLogger.log(sdkManager, BrazeLogger.Priority.W, message = EmptyActionTypeMessage)
    } else {
      val brazeManager = sdkManager.sdkComponents().brazeManager
      val pushData = JSONObject()
      pushData.put("cid", campaignId)
      pushData.put("a", actionId)
      val event = PushActionEvent(EventType.PUSH_ACTION_BUTTON_CLICKED, pushData, actionType, null)
      (brazeManager as EventPublisher).publish(event)
    }
  }
}
