/*
 * Holds a MallApi for event data and declares no methods.
 */
package app.data.events

import app.data.network.api.MallApi

class EventRepository(
    private val api: MallApi
) {


}
