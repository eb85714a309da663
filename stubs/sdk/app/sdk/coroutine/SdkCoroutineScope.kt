// Stand-in for the messaging SDK's (Braze) coroutine scope under this name (served by no
// registry): the SDK's background work runs on the IO dispatcher.
package app.sdk.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object SdkCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}
