/*
 * Represents a feature entry built from a FeatureFlagSchema and shared by several list adapters
 * and the home feed, with title and text exposing the name and item returning the instance itself.
 * Its deeplink getter derives a URL from link, filling link in for known codes, and appends the
 * name as a title query parameter.
 */
package com.landerel.maf.data.usecases.malls

import android.net.Uri
import androidx.annotation.Keep
import app.home.feed.CircleIconAdapter
import app.home.feed.HomeContentEntry
import i.a0.a.g.n.more.MoreAdapter
import app.home.services.ServiceAdapter
import com.landerel.maf.data.network.schemas.FeatureFlagSchema

@Keep
data class FeatureFlag(
    var name: String,
    override var code: String,
    override var icon: String,
    var link: String?,
    override var description: String,
    override var homeContentPage: HomeContentPage?
) : ServiceAdapter.ListItem<FeatureFlag>, MoreAdapter.WebLinkItem, MoreAdapter.DeepLinkItem<FeatureFlag>, CircleIconAdapter.CircleIcon,
    ServiceAdapter.ServiceItem, HomeContentEntry {
    override val title: String
        get() {
            return name
        }

    // Built from the link, falling back to fixed routes for known codes; the title is passed as a query parameter.
    override var deeplink: String = ""
        get() {
            if (link == null) {
                // The fallback is written back into link, so later reads reuse it; code
                // "gift_cards" yields "/gift_cards?title=<name>", and unknown codes yield "".
                link = when (code) {
                    "wifi" -> "/service/1"
                    "gift_cards" -> "/gift_cards"
                    else -> null
                }
            }
            return link?.let{ deeplink -> Uri.parse(deeplink).buildUpon().appendQueryParameter("title", name).build().toString()} ?: ""
        }
        set(value) {
            field = link ?: ""
        }

    constructor(schema: FeatureFlagSchema) : this(
        schema.name!!,
        schema.code!!,
        schema.icon ?: "",
        schema.deeplink,
        schema.description ?: "",
        schema.homeContentPage
    )

    override val text: String
        get() {
            return name
        }

    override val item: FeatureFlag
        get() {
            return this
        }

    override val itemType: Int
        get() {
            return 1
        }
}
