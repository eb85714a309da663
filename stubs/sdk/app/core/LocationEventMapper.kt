// Stand-in for the messaging SDK's (Braze) internal event factory, copied under this name and served
// by no registry: it turns a request or a card action into the event the SDK logs; the stand-in
// logs the request, action or location itself.
package app.core

object LocationEventMapper {
    fun mapEvent(request: Any): Any? = request

    fun create(action: AppEvent): AppEvent = action

    fun createLocationEvent(location: BrazeLocation): Any? = location
}
