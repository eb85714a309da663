/*
 * Builds one Event per EventSchema, keeping the input order, and collects them with toArrayList;
 * an empty list yields an empty list.
 */
package app.home.mapping

import com.landerel.maf.data.network.schemas.EventSchema
import com.landerel.maf.data.usecases.home.Event
import app.ui.util.toArrayList

class EventListMapper : (ArrayList<EventSchema>) -> ArrayList<Event> {

    override fun invoke(schemaList: ArrayList<EventSchema>): ArrayList<Event> {
        return schemaList.map { Event(it) }.toArrayList()
    }

    companion object {
        val instance = EventListMapper()
    }
}
