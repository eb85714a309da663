/*
 * Forwards each floor number to a callback, then disposes the owner's pending position
 * subscription.
 */
package app.location.indoor

class FloorChangeSubscriber(
    private val callback: (Int) -> Unit,
    private val owner: IndoorsLocationProvider
) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        callback.invoke(integer)
        owner.positionSubscription?.dispose()
    }
}
