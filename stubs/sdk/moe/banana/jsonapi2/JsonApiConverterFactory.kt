// Stand-in for moe.banana.jsonapi2.JsonApiConverterFactory (kamikat/moshi-jsonapi retrofit converter), not on Maven Central.
package moe.banana.jsonapi2

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit converter for JSON:API bodies: a [Resource] return type is the primary data of an
 * [ObjectDocument]; a List/ArrayList of resources is that of an [ArrayDocument]; a [Document] is
 * returned whole. Resource and Document request bodies are written as documents. Other types are
 * left to the next converter.
 */
class JsonApiConverterFactory private constructor(moshi: Moshi) : Converter.Factory() {

    /**
     * The real converter uses the given Moshi as it is and relies on the caller having added a
     * ResourceAdapterFactory; this one adds its own with no classes listed, so resource types it
     * was not told of are learnt from the classes it meets.
     */
    private val moshi = moshi.newBuilder().add(ResourceAdapterFactory.builder().build()).build()

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val raw = Types.getRawType(type)
        if (Document::class.java.isAssignableFrom(raw)) {
            val adapter = moshi.adapter<Document>(type)
            return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.source()) } }
        }
        if (Resource::class.java.isAssignableFrom(raw)) {
            val adapter = moshi.adapter<Document>(Types.newParameterizedType(ObjectDocument::class.java, raw))
            return Converter<ResponseBody, Any?> { body -> body.use { (adapter.fromJson(it.source()) as? ObjectDocument<*>)?.get() } }
        }
        val element = resourceElement(type, raw) ?: return null
        val adapter = moshi.adapter<Document>(Types.newParameterizedType(ArrayDocument::class.java, element))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val document = adapter.fromJson(it.source()) as? ArrayDocument<*> ?: ArrayDocument<Resource>()
                if (raw.isAssignableFrom(ArrayDocument::class.java)) document else ArrayList(document)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val raw = Types.getRawType(type)
        val adapter = moshi.adapter(Document::class.java)
        val wrap: (Any?) -> Document = when {
            Document::class.java.isAssignableFrom(raw) -> { value -> value as Document }
            Resource::class.java.isAssignableFrom(raw) -> { value -> ObjectDocument(value as Resource?) }
            resourceElement(type, raw) != null -> { value ->
                @Suppress("UNCHECKED_CAST")
                ArrayDocument((value as Collection<Resource>?) ?: emptyList())
            }
            else -> return null
        }
        return Converter<Any?, RequestBody> { value ->
            val buffer = Buffer()
            adapter.toJson(buffer, wrap(value))
            buffer.readByteArray().toRequestBody(MEDIA_TYPE)
        }
    }

    private fun resourceElement(type: Type, raw: Class<*>): Class<*>? {
        if (!Collection::class.java.isAssignableFrom(raw) || !raw.isAssignableFrom(ArrayList::class.java)) return null
        val element = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()?.let { Types.getRawType(it) }
        return element?.takeIf { Resource::class.java.isAssignableFrom(it) }
    }

    companion object {
        private val MEDIA_TYPE = "application/vnd.api+json".toMediaType()

        @JvmStatic
        fun create(moshi: Moshi): JsonApiConverterFactory = JsonApiConverterFactory(moshi)
    }
}
