package app.core

import org.json.JSONObject
import sdk.core.models.JsonPuttable

/**
 * An object that can be serialized with [forJsonPut].
 */
interface JsonExportable : JsonPuttable<JSONObject>
