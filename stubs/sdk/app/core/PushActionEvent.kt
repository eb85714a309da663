// Stand-in for the messaging SDK's (Braze) internal push-action event, copied under this name and
// served by no registry: its type, its data (campaign and action ids), the action type and the
// session it belongs to.
package app.core

import org.json.JSONObject

class PushActionEvent(val type: EventType, val data: JSONObject, val actionType: String?, val sessionId: Any?)
