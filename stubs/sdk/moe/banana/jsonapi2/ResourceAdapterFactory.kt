// Stand-in for moe.banana.jsonapi2.ResourceAdapterFactory (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Types
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * Moshi adapters for JSON:API: [Resource] subclasses (one resource object: type, id, attributes,
 * relationships) and [Document]s ([ObjectDocument]/[ArrayDocument]: data, included, meta, errors).
 * Resource types are known from [Builder.add] and, besides, from every class the adapters meet
 * along with the classes its [HasOne]/[HasMany] fields point at.
 */
class ResourceAdapterFactory private constructor(classes: List<Class<out Resource>>) : JsonAdapter.Factory {

    private val typeMap = ConcurrentHashMap<String, Class<out Resource>>()
    private val resourceAdapters = ConcurrentHashMap<Class<*>, ResourceAdapter<*>>()

    init {
        classes.forEach { register(it) }
    }

    class Builder internal constructor() {
        private val classes = ArrayList<Class<out Resource>>()

        fun add(vararg types: Class<out Resource>): Builder {
            classes.addAll(types)
            return this
        }

        fun build(): ResourceAdapterFactory = ResourceAdapterFactory(classes)
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val raw = Types.getRawType(type)
        if (Resource::class.java.isAssignableFrom(raw)) {
            @Suppress("UNCHECKED_CAST")
            return resourceAdapter(raw as Class<out Resource>, moshi)
        }
        if (Document::class.java.isAssignableFrom(raw)) {
            val element = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                ?.let { Types.getRawType(it) }
                ?.takeIf { Resource::class.java.isAssignableFrom(it) }
            @Suppress("UNCHECKED_CAST")
            return DocumentAdapter(raw, element as Class<out Resource>?, moshi)
        }
        return null
    }

    /** Maps the class's JSON:API type and, in turn, the types its relationships point at. */
    private fun register(cls: Class<out Resource>) {
        val type = cls.getAnnotation(JsonApi::class.java)?.type ?: return
        if (typeMap.putIfAbsent(type, cls) != null) return
        for (field in resourceFields(cls)) {
            if (field.type != HasOne::class.java && field.type != HasMany::class.java) continue
            val target = (field.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                ?.let { Types.getRawType(it) } ?: continue
            if (Resource::class.java.isAssignableFrom(target)) {
                @Suppress("UNCHECKED_CAST")
                register(target as Class<out Resource>)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Resource> resourceAdapter(cls: Class<T>, moshi: Moshi): ResourceAdapter<T> {
        register(cls)
        return resourceAdapters.getOrPut(cls) { ResourceAdapter(cls, moshi) } as ResourceAdapter<T>
    }

    /** Reads one resource object, choosing its class by its "type" (else [expected]); unknown ones are skipped. */
    private fun readResource(reader: JsonReader, expected: Class<out Resource>?, moshi: Moshi): Resource? {
        val type = reader.peekJson().use { peek ->
            var found: String? = null
            peek.beginObject()
            while (peek.hasNext()) {
                if (peek.nextName() == "type" && peek.peek() == JsonReader.Token.STRING) found = peek.nextString()
                else peek.skipValue()
            }
            found
        }
        // The expected class wins over another class registered under the same type.
        val cls = expected?.takeIf { type == null || it.getAnnotation(JsonApi::class.java)?.type == type }
            ?: type?.let { typeMap[it] } ?: expected
        if (cls == null) {
            reader.skipValue()
            return null
        }
        return resourceAdapter(cls, moshi).fromJson(reader)
    }

    private inner class DocumentAdapter(
        private val documentClass: Class<*>,
        private val element: Class<out Resource>?,
        private val moshi: Moshi
    ) : JsonAdapter<Document>() {

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader): Document? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            var document: Document? = null
            val included = ArrayList<Resource>()
            var errors: List<Any?>? = null
            var meta: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "data" -> document = when (reader.peek()) {
                        JsonReader.Token.BEGIN_ARRAY -> {
                            val array = ArrayDocument<Resource>()
                            reader.beginArray()
                            while (reader.hasNext()) readResource(reader, element, moshi)?.let { array.add(it) }
                            reader.endArray()
                            array
                        }
                        JsonReader.Token.BEGIN_OBJECT -> ObjectDocument(readResource(reader, element, moshi))
                        else -> {
                            reader.skipValue()
                            null
                        }
                    }
                    "included" -> if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray()
                        while (reader.hasNext()) readResource(reader, null, moshi)?.let { included.add(it) }
                        reader.endArray()
                    } else reader.skipValue()
                    "errors" -> errors = reader.readJsonValue() as? List<Any?>
                    "meta" -> meta = reader.readJsonValue()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            val result = document?.takeIf { documentClass.isInstance(it) }
                ?: if (documentClass == ArrayDocument::class.java) ArrayDocument<Resource>() else ObjectDocument<Resource>()
            included.forEach { result.addInclude(it) }
            // errors and meta stay as Moshi's plain JSON values (maps, lists, strings, Double
            // numbers), and an "errors" member that is not an array becomes null; the real library
            // gives Error objects for errors and a JsonBuffer for meta.
            result.errors = errors
            result.meta = meta
            return result
        }

        override fun toJson(writer: JsonWriter, value: Document?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("data")
            when (value) {
                is ArrayDocument<*> -> {
                    writer.beginArray()
                    value.forEach { writeResource(writer, it) }
                    writer.endArray()
                }
                is ObjectDocument<*> -> writeResource(writer, value.get())
                else -> writer.nullValue()
            }
            if (value.included.isNotEmpty()) {
                writer.name("included")
                writer.beginArray()
                value.included.forEach { writeResource(writer, it) }
                writer.endArray()
            }
            if (value.meta != null) {
                writer.name("meta")
                writer.jsonValue(value.meta)
            }
            writer.endObject()
        }

        private fun writeResource(writer: JsonWriter, resource: Resource?) {
            if (resource == null) writer.nullValue()
            else resourceAdapter(resource.javaClass, moshi).toJson(writer, resource)
        }
    }

    /** One resource object, its attribute and relationship members mapped to the class's fields. */
    private class ResourceAdapter<T : Resource>(private val cls: Class<T>, moshi: Moshi) : JsonAdapter<T>() {

        // Attribute classes are mostly Kotlin classes, which Moshi's own reflective adapter refuses.
        private val attributeMoshi = moshi.newBuilder().add(FieldsAdapterFactory).build()
        private val attributes = LinkedHashMap<String, Pair<Field, JsonAdapter<Any?>>>()
        private val relationships = LinkedHashMap<String, Field>()

        init {
            for (field in resourceFields(cls)) {
                field.isAccessible = true
                val name = field.getAnnotation(Json::class.java)?.name ?: field.name
                if (field.type == HasOne::class.java || field.type == HasMany::class.java) {
                    relationships[name] = field
                } else {
                    attributes[name] = field to attributeMoshi.adapter<Any?>(field.genericType, qualifiers(field))
                }
            }
        }

        override fun fromJson(reader: JsonReader): T? {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            val resource = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> resource.id = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    "type" -> resource.type = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    "attributes" -> readMembers(reader) { name ->
                        val attribute = attributes[name]
                        if (attribute == null) reader.skipValue()
                        else attribute.first.set(resource, attribute.second.fromJson(reader))
                    }
                    "relationships" -> readMembers(reader) { name ->
                        val field = relationships[name]
                        if (field == null) reader.skipValue()
                        else field.set(resource, readRelationship(reader, field.type == HasMany::class.java))
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return resource
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("type").value(value.type)
            if (value.id != null) writer.name("id").value(value.id)
            writer.name("attributes")
            writer.beginObject()
            for ((name, attribute) in attributes) {
                writer.name(name)
                attribute.second.toJson(writer, attribute.first.get(value))
            }
            writer.endObject()
            val links = relationships.mapNotNull { (name, field) -> field.get(value)?.let { name to it } }
            if (links.isNotEmpty()) {
                writer.name("relationships")
                writer.beginObject()
                for ((name, relation) in links) {
                    writer.name(name)
                    writer.beginObject()
                    writer.name("data")
                    when (relation) {
                        is HasOne<*> -> writeLinkage(writer, relation.linkage)
                        is HasMany<*> -> {
                            writer.beginArray()
                            relation.linkages.forEach { writeLinkage(writer, it) }
                            writer.endArray()
                        }
                    }
                    writer.endObject()
                }
                writer.endObject()
            }
            writer.endObject()
        }

        private inline fun readMembers(reader: JsonReader, member: (String) -> Unit) {
            if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                reader.skipValue()
                return
            }
            reader.beginObject()
            while (reader.hasNext()) member(reader.nextName())
            reader.endObject()
        }

        /** Reads a relationship object ({"data": linkage | [linkage] | null, ...}). */
        private fun readRelationship(reader: JsonReader, many: Boolean): Any? {
            if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                reader.skipValue()
                return null
            }
            val hasOne = HasOne<Resource>()
            val hasMany = HasMany<Resource>()
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() != "data") {
                    reader.skipValue()
                    continue
                }
                when (reader.peek()) {
                    JsonReader.Token.BEGIN_ARRAY -> {
                        reader.beginArray()
                        while (reader.hasNext()) readLinkage(reader)?.let { hasMany.add(it) }
                        reader.endArray()
                    }
                    JsonReader.Token.BEGIN_OBJECT -> readLinkage(reader)?.let {
                        hasOne.set(it)
                        hasMany.add(it)
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return if (many) hasMany else hasOne
        }

        private fun readLinkage(reader: JsonReader): ResourceIdentifier? {
            val identifier = ResourceIdentifier()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "type" -> identifier.type = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    "id" -> identifier.id = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return identifier
        }

        private fun writeLinkage(writer: JsonWriter, identifier: ResourceIdentifier?) {
            if (identifier == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("type").value(identifier.type)
            writer.name("id").value(identifier.id)
            writer.endObject()
        }
    }

    /**
     * Field-by-field adapter for Kotlin attribute classes, as Moshi's reflective class adapter did
     * before it refused Kotlin classes: members missing from the JSON keep their zero/null value
     * (the class's defaults when it has a no-argument constructor).
     */
    private object FieldsAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (annotations.isNotEmpty() || type !is Class<*>) return null
            if (!type.isAnnotationPresent(Metadata::class.java) || type.isEnum || type.isInterface ||
                Modifier.isAbstract(type.modifiers) || Resource::class.java.isAssignableFrom(type)) return null
            val fields = LinkedHashMap<String, Pair<Field, JsonAdapter<Any?>>>()
            var current: Class<*>? = type
            while (current != null && current != Any::class.java) {
                for (field in current.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) ||
                        field.isSynthetic || field.name.contains('$')) continue
                    field.isAccessible = true
                    val name = field.getAnnotation(Json::class.java)?.name ?: field.name
                    fields.putIfAbsent(name, field to moshi.adapter(field.genericType, qualifiers(field)))
                }
                current = current.superclass
            }
            val constructor = try {
                type.getDeclaredConstructor().apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                null
            }
            return object : JsonAdapter<Any>() {
                override fun fromJson(reader: JsonReader): Any? {
                    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
                    val value = constructor?.newInstance() ?: allocate(type)
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val field = fields[reader.nextName()]
                        if (field == null) reader.skipValue() else field.first.set(value, field.second.fromJson(reader))
                    }
                    reader.endObject()
                    return value
                }

                override fun toJson(writer: JsonWriter, value: Any?) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    writer.beginObject()
                    for ((name, field) in fields) {
                        writer.name(name)
                        field.second.toJson(writer, field.first.get(value))
                    }
                    writer.endObject()
                }
            }.nullSafe()
        }

        private fun allocate(type: Class<*>): Any {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /** The field's JsonQualifier annotations (such as a date format), for picking its adapter. */
        internal fun qualifiers(field: Field): Set<Annotation> =
            field.annotations.filterTo(LinkedHashSet()) { it.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java) }

        /** The subclass's own fields, from the class up to (not including) [Resource]. */
        internal fun resourceFields(cls: Class<*>): List<Field> {
            val fields = ArrayList<Field>()
            var current: Class<*>? = cls
            while (current != null && current != Resource::class.java && current != Any::class.java) {
                current.declaredFields.filterTo(fields) {
                    !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) &&
                        !it.isSynthetic && !it.name.contains('$')
                }
                current = current.superclass
            }
            return fields
        }
    }
}
