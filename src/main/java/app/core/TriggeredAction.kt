/*
 * Parses a triggered action from JSON into an id, a prefetch flag, a time window and a list of
 * trigger conditions, then decides whether an incoming trigger event fires the action. The
 * constructor builds the condition list once. matchesEvent checks the time window before testing
 * the conditions, and toJson writes the same fields back onto the time window's JSON.
 */
package app.core

import com.braze.support.BrazeLogger
import app.braze.event.TriggerEvent
import com.braze.support.DateTimeUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A triggered action parsed from JSON, with its trigger conditions and time window.
 */
abstract class TriggeredAction(json: JSONObject) : TriggeredActionContract {
    /**
     * Defaults to true when the key is absent.
     */
    final override val prefetch: Boolean = json.optBoolean("prefetch", true)

    /**
     * getString throws JSONException when "id" is missing, so construction fails for such JSON.
     */
    final override val id: String = json.getString("id")
    override var listener: ActionListener? = null
    final override val timeWindow: TimeWindow = TimeWindowImpl(json)
    /**
     * Filled only by the init block. When it stays empty, matchesEvent always returns false.
     */
    val triggerConditions = mutableListOf<TriggerCondition>()

    init {
        // A missing "trigger_condition" key throws here, while an empty array leaves
        // triggerConditions empty.
        val conditionJson = json.getJSONArray("trigger_condition")
        if (conditionJson.length() > 0) {
            val parsedConditions = mutableListOf<TriggerCondition>()
            for (i in 0..<conditionJson.length()) {
                val childJsonObject = conditionJson.optJSONObject(i)
                // optJSONObject returns null for entries that are not JSON objects, so those
                // entries are skipped instead of failing the whole action.
                if (childJsonObject == null) {
                    BrazeLogger.w(
                        TriggerConditionFactory.TAG,
                        "Received null or blank trigger condition Json. Not parsing."
                    )
                    continue
                }
                // Each known type maps to one condition class, kept in JSON order. An entry
                // without "type" throws, and an unknown type is logged and dropped.
                when (val typeString = childJsonObject.getString("type")) {
                    "custom_event" -> parsedConditions.add(
                        CustomEventCondition(childJsonObject)
                    )

                    "custom_event_property" -> parsedConditions.add(
                        CustomEventPropertyCondition(childJsonObject)
                    )

                    "purchase" -> parsedConditions.add(
                        PurchaseCondition(childJsonObject)
                    )

                    "purchase_property" -> parsedConditions.add(
                        PurchasePropertyCondition(childJsonObject)
                    )

                    "push_click" -> parsedConditions.add(
                        PushClickCondition(childJsonObject)
                    )

                    "open" -> parsedConditions.add(
                        OpenCondition()
                    )

                    "iam_click" -> parsedConditions.add(
                        IamClickCondition(childJsonObject)
                    )

                    "test" -> parsedConditions.add(
                        TestCondition()
                    )

                    else ->
                        BrazeLogger.w(
                            TriggerConditionFactory.TAG,
                            "Received triggered condition Json with unknown type: $typeString. Not parsing."
                        )
                }
            }
            // Conditions are collected locally first and only added to triggerConditions after the
            // loop finishes.
            triggerConditions.addAll(parsedConditions)
        }
    }

    /**
     * Checks if the incoming trigger event matches the action's triggering conditions
     * and is within the action's time window.
     */
    override fun matchesEvent(triggerEvent: TriggerEvent): Boolean {
        val timeWindow = timeWindow as TimeWindowImpl
        // A value of -1 marks an open bound, and both bounds are exclusive. With start 100 and end
        // 200, a current time of 100 or 200 seconds is rejected, while 150 goes on to the
        // conditions.
        if ((timeWindow.startTime != -1L && DateTimeUtils.nowInSeconds() <= (timeWindow.startTime))
            || timeWindow.endTime != -1L && DateTimeUtils.nowInSeconds() >= (timeWindow.endTime)
        ) {
            BrazeLogger.brazelog(this, null, null,
                {
                    buildString {
                        append("Triggered action ")
                        append(this@TriggeredAction.id)
                        append(" not eligible to be triggered by ")
                        append(triggerEvent.eventName())
                        append(" event. Current device time outside triggered action time window.")
                    }
                }
            )

            // The event is outside the action's time window
            return false
        }

        // Conditions are ORed, so the first one that matches fires the action.
        for (triggerCondition in triggerConditions) {
            if (triggerCondition.matches(triggerEvent)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when the time window yields no JSON object or a put throws JSONException.
     * Otherwise it adds the id, the conditions in list order and prefetch to that object.
     */
    open fun toJson(): JSONObject? {
        return try {
            (timeWindow as TimeWindowImpl).forJsonPut()?.apply {
                put("id", id)
                val triggerConditionJson: JSONArray = JSONArray()
                for (triggerCondition in triggerConditions) {
                    triggerConditionJson.put(triggerCondition.forJsonPut())
                }
                put(
                    "trigger_condition",
                    triggerConditionJson
                )
                put("prefetch", prefetch)
            }
        } catch (e: JSONException) {
            null
        }
    }
}
