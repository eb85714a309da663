/*
 * Describes a JSON:API "feature-flag" resource with a code, display texts, an icon, a deeplink and
 * a home content page, all nullable. It also holds isEnabled, which defaults to false.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.malls.HomeContentPage
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "feature-flag")
class FeatureFlagSchema : Resource() {

    var code: String? = null

    var name: String? = null

    var description: String? = null

    var icon: String? = null

    var isEnabled: Boolean = false

    var deeplink: String? = null

    var homeContentPage: HomeContentPage? = null
}
