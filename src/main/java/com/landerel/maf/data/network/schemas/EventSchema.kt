/*
 * Maps a JSON:API "event" resource with text, media and schedule attributes. All of them are
 * nullable, and isFavorite starts as false rather than null.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "event")
class EventSchema : Resource() {

    var shortDescription: String? = null
    var description: String? = null
    var image: String? = null
    var name: String? = null
    var subtitle: String? = null
    var htmlUrl: String? = null
    var pdfUrl: String? = null
    /**
     * Start and end times stay raw strings, with no parsing done here.
     */
    var startAt: String? = null
    var endAt: String? = null
    var isFavorite: Boolean? = false
    var video: Video? = null
    var extraFields: ExtraFieldsEvent? = null
    var imageGallery: List<ImageGallery>? = null

}
