package app.data.announcements

import app.data.network.api.MallApi

/**
 * Keeps the MallApi client given at construction as a private property.
 */
class AnnouncementRepository(
    private val api: MallApi
) {


}
