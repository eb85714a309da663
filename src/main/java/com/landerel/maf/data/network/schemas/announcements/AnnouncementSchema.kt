/*
 * The jsonapi2 library fills this mutable holder from resources of type "announcement". Any field
 * absent from the payload stays null. Announcement's secondary constructor then copies selected
 * fields from it.
 */
package com.landerel.maf.data.network.schemas.announcements

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "announcement")
class AnnouncementSchema : Resource() {
    var image: String? = null
    var mobileImage: String? = null
    var fullLink: String? = null
    var webImage: String? = null
    var link: String? = null
    var deeplink: String? = null
    var subtitle: String? = null
    var description: String? = null
    var title: String? = null
    var extraFields: ExtraFields? = null
}
