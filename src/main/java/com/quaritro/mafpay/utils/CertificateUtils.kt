/*
 * Builds an X509TrustManager that trusts exactly the certificates read from a stream. The
 * certificates are parsed as X.509 and placed under index aliases in a new, empty in-memory
 * KeyStore. A TrustManagerFactory is then initialised from that store. newEmptyKeyStore supplies
 * the store, and the single X509 manager is pulled from the factory.
 */
package com.quaritro.mafpay.utils

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Loading from a null stream creates an empty store of the platform's default type. An IOException
 * is rethrown as AssertionError.
 */
internal fun newEmptyKeyStore(password: CharArray): KeyStore {
    return try {
        val keyStoreType = KeyStore.getDefaultType()
        KeyStore.getInstance(keyStoreType).apply {
            load(null, password)
        }
    } catch (e: IOException) {
        throw AssertionError(e)
    }
}
/**
 * Reads every certificate in the stream but does not close it, so the caller keeps ownership of
 * the stream. An empty set throws IllegalArgumentException.
 */
internal fun trustManagerForCertificate(input : InputStream) : X509TrustManager {
    val certificateFactory = CertificateFactory.getInstance("X.509")
    val certificates = certificateFactory.generateCertificates(input)
    if (!certificates.isEmpty()) {
        val password = "password".toCharArray()
        val keyStore = newEmptyKeyStore(password).apply {
            for ((index, certificate) in certificates.withIndex()) {
                // Aliases are the positions in the set, for example "0" and "1" for two
                // certificates.
                setCertificateEntry("$index", certificate)
            }
        }
        val keyManagerFactory = KeyManagerFactory.getInstance(
            KeyManagerFactory.getDefaultAlgorithm()
        ).apply {
            init(keyStore, password)
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        ).apply {
            init(keyStore)
        }
        val trustManagers = trustManagerFactory.trustManagers
        // Throws IllegalStateException unless the factory yields exactly one manager and that
        // manager is an X509TrustManager.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers:" + trustManagers.contentToString()
        }
        return trustManagers[0] as X509TrustManager
    } else {
        throw IllegalArgumentException("expected non-empty set of trusted certificates")
    }
}
