package app.core

import com.braze.support.BrazeLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds a re-eligibility value read from JSON.
 */
class ReEligibilityConfig(json: JSONObject) : JsonExportable {

    /**
     * The re-eligibility value, or -1 when absent. A value > 0 indicates re-eligibility.
     */
    private val reEligibility: Int = json.optInt("re_eligibility", -1)

    /**
     * Returns null when the JSON put fails; an absent value is exported as -1.
     */
    override fun forJsonPut(): JSONObject? {
        return try {
            val json = JSONObject().put("re_eligibility", reEligibility)
            json
        } catch (e: JSONException) {
            BrazeLogger.log(this, BrazeLogger.Priority.E, e) {
                "Could not convert ReEligibilityConfig to JSON"
            }

            null
        }
    }

    /**
     * Only positive values count; absent (-1), zero and negatives give null, e.g. 0 → null, 3 → 3.
     */
    fun getReEligibility(): Int? {
        if (reEligibility > 0) {
            return reEligibility
        }
        return null
    }
}
