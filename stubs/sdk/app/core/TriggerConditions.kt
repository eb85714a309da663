// Stand-ins for the messaging SDK's (Braze) triggered-action types (served by no registry): the
// contract of an action, its time window (start and end in seconds, -1 when open) and the
// conditions read from its JSON; a condition matches an event of its type ("open", "test",
// "custom_event", "purchase", "push_click", "iam_click"), and where the JSON's "data" names an
// event, product or message, only an event of that name.
package app.core

import app.braze.event.TriggerEvent
import org.json.JSONObject

fun interface ActionListener {
    fun onTriggered(action: TriggeredActionContract)
}

interface TimeWindow

class TimeWindowImpl(json: JSONObject) : TimeWindow {
    val startTime: Long = json.optLong("start_time", -1L)
    val endTime: Long = json.optLong("end_time", -1L)

    fun forJsonPut(): JSONObject? = JSONObject().put("start_time", startTime).put("end_time", endTime)
}

interface TriggeredActionContract {
    val prefetch: Boolean
    val id: String
    var listener: ActionListener?
    val timeWindow: TimeWindow
    fun matchesEvent(triggerEvent: TriggerEvent): Boolean
}

interface TriggerCondition {
    fun matches(event: TriggerEvent): Boolean
    fun forJsonPut(): JSONObject
}

object TriggerConditionFactory {
    const val TAG = "TriggerConditionFactory"
}

open class TypedCondition(private val type: String, private val json: JSONObject = JSONObject().put("type", type), private val nameKey: String? = null) : TriggerCondition {
    override fun matches(event: TriggerEvent): Boolean {
        if (event.eventName() != type) return false
        val wanted = nameKey?.let { json.optJSONObject("data")?.optString(it) }
        return wanted.isNullOrEmpty() || wanted == (event as? q2)?.name
    }

    override fun forJsonPut(): JSONObject = json
}

class CustomEventCondition(json: JSONObject) : TypedCondition("custom_event", json, "event_name")
class CustomEventPropertyCondition(json: JSONObject) : TypedCondition("custom_event", json, "event_name")
class PurchaseCondition(json: JSONObject) : TypedCondition("purchase", json, "product_id")
class PurchasePropertyCondition(json: JSONObject) : TypedCondition("purchase", json, "product_id")
class PushClickCondition(json: JSONObject) : TypedCondition("push_click", json, "campaign_id")
class IamClickCondition(json: JSONObject) : TypedCondition("iam_click", json, "id")
class OpenCondition : TypedCondition("open")
class TestCondition : TypedCondition("test")
