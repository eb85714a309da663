/*
 * Holds a JSON "href" link and re-parses it on each read to get its "code" query parameter.
 */
package com.landerel.maf.data.network.schemas

import android.net.Uri

import com.squareup.moshi.Json

class HrefSchema {
    @Json(name = "href")
    var href: String? = null

    val code: String?
        get() = Uri.parse(href).getQueryParameter("code")
}
