// Stand-in for the legacy Tealium library's visitor-id listener (5.x, copied under this name and
// served by no registry): subscribed when the app listens for collect updates; keeps the visitor id.
package app.core.visitor

import app.integration.EventSink
import com.tealium.library.Tealium
import java.util.EventListener

class VisitorIdEvent(val config: Tealium.Config, val sink: EventSink, val visitorId: String) : EventListener
