/*
 * Turns a parsed Gson tree into plain Kotlin values by recursing through arrays, objects and
 * primitives. JsonMapper registers it for Map<String, Any>, so toMap yields only lists,
 * insertion-ordered maps, Booleans, Strings, Longs, Doubles and nulls.
 */
package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Type

class MapDeserializer : JsonDeserializer<Map<*, *>> {

  override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Map<*, *>? {
    // The root element must be a JSON object or JSON null, which yields null; any other root fails
    // this cast.
    return convertElement(jsonElement) as Map<*, *>?
  }

  fun convertElement(jsonElement: JsonElement?): Any? {
    return when (jsonElement) {
      is JsonArray -> ArrayList<Any?>().also { outputList ->
        jsonElement.asJsonArray.forEach { outputList += convertElement(it) }
      }
      is JsonObject -> LinkedTreeMap<String, Any?>().also { output ->
        jsonElement.asJsonObject.entrySet().forEach { output += it.key to convertElement(it.value) }
      }
      is JsonPrimitive -> jsonElement.asJsonPrimitive.run {
        when {
          this.isBoolean -> this.asBoolean
          this.isString -> this.asString
          this.isNumber -> this.asNumber.let {
            // whole numbers become Long, everything else stays Double
            val hasDecimal = it.toDouble() != it.toLong().toDouble()
            when (hasDecimal) {
              true -> it.toDouble()
              else -> it.toLong()
            }
          }
          else -> null
        }
      }
      else -> null
    }
  }
}
