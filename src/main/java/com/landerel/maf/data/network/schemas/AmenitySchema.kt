/*
 * Marks the JSON:API "amenity" resource type, which has no attributes of its own.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "amenity")
class AmenitySchema : Resource()
