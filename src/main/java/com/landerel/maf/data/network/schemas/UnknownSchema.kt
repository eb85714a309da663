/*
 * Registers the default resource type, with no attributes of its own.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "default")
class UnknownSchema : Resource()
