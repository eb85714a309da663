/*
 * Converts announcement schemas into an ArrayList of Announcement objects, one per schema.
 */
package app.data.announcements

import com.landerel.maf.data.network.schemas.announcements.Announcement
import com.landerel.maf.data.network.schemas.announcements.AnnouncementSchema
import app.ui.util.toArrayList

object AnnouncementListMapper : (List<AnnouncementSchema>) -> ArrayList<Announcement> {

    override fun invoke(schemasList: List<AnnouncementSchema>): ArrayList<Announcement> {
        // Input order is kept, and an empty input gives an empty list.
        return schemasList.map { Announcement(it) }.toArrayList()
    }

}
