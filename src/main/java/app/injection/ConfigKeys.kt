/*
 * Supplies a Basic authorization header built from a string decoded on each read, plus a fixed
 * list of allowed codes.
 */
package app.injection

import codec.StringDecoder
import java.nio.charset.StandardCharsets

object ConfigKeys {

    /**
     * Nothing is cached, so each access decodes again.
     */
    val decodedValue: String
        get() = StringDecoder.decode("qAdzsck3LW7YlilYNrd8qKycFR5qDgQR", "BlMwhe6KDillHLN6", StandardCharsets.ISO_8859_1)

    val allowedCodes = listOf("ccd", "micc")

    /** Authorization header value for the Apigee client-credentials token request. */
    fun getCredentialKey(): String = "Basic $decodedValue"

    /**
     * Returns the same header as getCredentialKey.
     */
    fun apigeeCredentialsRequest(): String = getCredentialKey()
}
