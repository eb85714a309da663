/*
 * Wraps a single EventSchema in an Event by passing it to the Event constructor.
 */
package app.data.events

import com.landerel.maf.data.network.schemas.EventSchema
import com.landerel.maf.data.usecases.home.Event

object EventMapper2 : (EventSchema) -> Event {

    override fun invoke(schema: EventSchema): Event =
        Event(schema)

}
