/*
 * Converts any object into a plain nested map by serializing it to JSON with snake_case keys and
 * reading that JSON back through MapDeserializer.
 */
package app.json

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object JsonMapper {

  private val gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapDeserializer())
    .create()

  /**
   * The round trip turns a property such as userName into the key user_name, and nested objects
   * into nested maps.
   */
  fun <T> toMap(obj: T): Map<String, Any> = gson.fromJson(gson.toJson(obj), object : TypeToken<Map<String, Any>>() {}.type)
}
