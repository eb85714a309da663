/*
 * Moshi factory for concrete Kotlin classes: create inspects the class once, gets one adapter per
 * serialized field, and returns a JsonAdapter that fills and reads those fields reflectively.
 * Instances to fill come from the no-argument constructor when there is one, otherwise from
 * sun.misc.Unsafe, and nullSafe maps JSON null to a null value and back.
 */
package app.di.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Reads and writes Kotlin classes field by field, the way Moshi's reflective class adapter did
 * before Moshi 1.9 refused Kotlin classes; the network schemas rely on it and name their fields
 * with @field:Json. Fields missing from the JSON keep the value the no-argument constructor
 * gives, or zero/null when the class has none.
 */
object ReflectiveKotlinAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null makes Moshi try its next factory; qualified requests, classes without
        // @Metadata, enums, interfaces, abstract classes, kotlin.* types and inner classes all
        // fall through.
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isAnnotationPresent(Metadata::class.java) || rawType.isEnum || rawType.isInterface ||
            Modifier.isAbstract(rawType.modifiers) || rawType.name.startsWith("kotlin.") ||
            (rawType.enclosingClass != null && !Modifier.isStatic(rawType.modifiers))) return null
        val fields = LinkedHashMap<String, Pair<Field, JsonAdapter<Any?>>>()
        var current: Class<*>? = rawType
        // Walks superclasses up to the first java* or android* class; putIfAbsent keeps the
        // subclass's field when a superclass field maps to the same JSON name.
        while (current != null && current != Any::class.java && !current.name.startsWith("java") &&
            !current.name.startsWith("android")) {
            for (field in current.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) ||
                    field.isSynthetic) continue
                field.isAccessible = true
                // Resolves type variables against the requested type, so for Page<Store> a List<T>
                // field gets a List<Store> adapter.
                val fieldType = Util.resolve(type, rawType, field.genericType)
                val adapter = moshi.adapter<Any?>(fieldType, Util.jsonAnnotations(field))
                fields.putIfAbsent(Util.jsonName(field.name, field), field to adapter)
            }
            current = current.superclass
        }
        val constructor: Constructor<*>? = try {
            // A no-argument constructor of any visibility is accepted, so its field initializers
            // supply the values for keys the JSON lacks.
            rawType.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            null
        }
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                val value = constructor?.newInstance() ?: allocate(rawType)
                reader.beginObject()
                while (reader.hasNext()) {
                    val field = fields[reader.nextName()]
                    // Unknown names are skipped; a repeated name is read again and its later value
                    // wins.
                    if (field == null) reader.skipValue() else field.first.set(value, field.second.fromJson(reader))
                }
                reader.endObject()
                return value
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.beginObject()
                // Writes every collected field, subclass fields before inherited ones, handing
                // null values to the field's adapter.
                for ((name, field) in fields) {
                    writer.name(name)
                    field.second.toJson(writer, field.first.get(value))
                }
                writer.endObject()
            }

            override fun toString() = "ReflectiveKotlinAdapter(${rawType.name})"
        }.nullSafe()
    }

    private fun allocate(type: Class<*>): Any {
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates the object without running any constructor or initializer.
        return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type)
    }
}
