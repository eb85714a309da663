package app.data.events

import com.landerel.maf.data.network.schemas.EventSchema
import com.landerel.maf.data.usecases.home.Event

object EventMapper2 : (EventSchema) -> Event {

    /**
     * The parameter shares its type's name; in the body, EventSchema means the value.
     */
    override fun invoke(EventSchema: EventSchema): Event =
        Event(EventSchema)

}
