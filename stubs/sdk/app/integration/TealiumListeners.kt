// Stand-ins for the legacy Tealium library's internal listeners (5.x, copied under these names and
// served by no registry) that its set-up subscribes to an instance's message router: the config's,
// the logger's, the remote commands' and the application state's. Each keeps what it was given.
package app.integration

import android.app.Application
import com.tealium.library.DataSources
import com.tealium.library.Tealium
import java.util.EventListener

class ConfigEventListener(val config: Tealium.Config, val sink: EventSink, val dataSources: DataSources) : EventListener

class LoggerListener(val config: Tealium.Config, val sink: EventSink) : EventListener

class RemoteCommandRegistrar(val instanceName: String, val config: Tealium.Config, val sink: EventSink) : EventListener

class ApplicationStateListener(val application: Application, val sink: EventSink) : EventListener
