// Stand-in for com.braze.support.JsonUtils (Braze Android SDK, not on Maven Central): reads a
// colour from a JSON object, null when the key is missing.
package com.braze.support

import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun getColorIntegerOrNull(json: JSONObject, key: String): Int? =
        if (json.has(key)) json.optInt(key) else null
}
