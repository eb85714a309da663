package app.indoor.map

import com.zentario.jmapandroidsdk.jcontroller.JController
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable
import io.reactivex.CompletableEmitter

/**
 * Completes when the map is shown; onError does not terminate the emitter.
 */
class MapShownCompletableCallback(private val emitter: CompletableEmitter) : JController.OnMapShownCallback {
    override fun onError(message: String) {
        timber.log.Timber.w(message)
    }

    override fun onMapShown() = emitter.onComplete()

    override fun onBeforeMapShown(parsedMapDrawable: MapDrawable?) {
    }
}
