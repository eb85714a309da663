/*
 * Fetches a mall's announcements through MallApi, maps them with AnnouncementListMapper and
 * exposes the result as an Observable.
 */
package app.data.announcements

import app.data.network.api.MallApi
import com.landerel.maf.data.network.schemas.announcements.Announcement
import io.reactivex.Observable

class AnnouncementRepository(
    private val api: MallApi
) {

    fun getAnnouncements(mallId: String): Observable<ArrayList<Announcement>> =
        api.getAnnouncements(mallId).map(AnnouncementListMapper).toObservable()

}
