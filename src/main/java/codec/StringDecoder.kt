package codec

import java.nio.charset.Charset

/**
 * Stands in for the missing string decoder of the first commit. It decodes NOTHING: decode()
 * returns its input unchanged, so the hidden credential stays encoded.
 */
object StringDecoder {

    @JvmStatic
    fun decode(input: String, key: String, charset: Charset): String = input
}
