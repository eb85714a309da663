/*
 * Exposes the MallApi client as a public property and adds no behavior.
 */
package app.home.mapping

import app.data.network.api.MallApi

class EventRepository(val api: MallApi)
