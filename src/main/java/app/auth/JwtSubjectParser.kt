/*
 * Reads the sub claim from the payload segment of a JWT.
 */
package app.auth

import android.util.Base64
import org.json.JSONObject

class JwtSubjectParser {
    fun parseSubject(jwtToken: String?): String? {
        if (jwtToken != null) {
            // E.g. for "h.p.s", "p" is decoded as URL-safe Base64 JSON. A token with fewer than
            // two segments yields null.
            val split = jwtToken.split("\\.".toRegex()).toTypedArray()
            if (split.size >= 2) {
                val body = Base64.decode(split[1], Base64.URL_SAFE)
                return JSONObject(String(body)).getString("sub")
            }
        }
        return null
    }
}
