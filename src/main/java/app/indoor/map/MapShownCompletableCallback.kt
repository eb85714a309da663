package app.indoor.map

import com.zentario.jmapandroidsdk.jcontroller.JController
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable
import io.reactivex.CompletableEmitter

/**
 * Completes when the map is shown; onError terminates the emitter with an error.
 */
class MapShownCompletableCallback(private val emitter: CompletableEmitter) : JController.OnMapShownCallback {
    override fun onError(message: String) {
        timber.log.Timber.w(message)
        emitter.onError(RuntimeException(message))
    }

    override fun onMapShown() = emitter.onComplete()

    override fun onBeforeMapShown(parsedMapDrawable: MapDrawable?) {
    }
}
