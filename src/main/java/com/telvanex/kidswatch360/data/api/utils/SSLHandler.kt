/*
 * Builds an SSLContext from asset files, pinning a PEM certificate as the only trusted CA and
 * loading a PKCS12 client certificate into key managers. init runs three builders in order, trust
 * manager then key manager then context, and each stores its result in a field. Builder failures
 * are printed and leave that field null. A null sslContext therefore signals that setup failed.
 * The custom trust manager runs standard chain validation against the pinned store, then also
 * requires some chain certificate to carry the pinned certificate's public key.
 */
package com.telvanex.kidswatch360.data.api.utils

import android.content.Context
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLHandler(
    private val context: Context,
    pemFile: String,
    certFile: String,
    certPassword: String
) {
    private var trustManager: Array<TrustManager>? = null
    private var keyManager: Array<KeyManager>? = null
    /**
     * Null when the trust manager failed to build or context initialization threw, so callers must
     * check it.
     */
    var sslContext: SSLContext? = null

    init {
        buildTrustManager(pemFile)
        buildKeyManager(certFile, certPassword)
        buildSSLContext()
    }

    private fun buildTrustManager(pemFile: String) {
        try {
            val certificationClient = SSLUtils.getCertificateFromFile(context, pemFile)
            val pinnedStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with nulls creates an empty in-memory store, which must happen before
            // setCertificateEntry.
            pinnedStore.load(null, null)
            pinnedStore.setCertificateEntry("ca", certificationClient)
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(pinnedStore)
            // Default trust manager over a store holding only the pinned certificate, so a chain
            // must lead to it.
            val pinnedTrustManager = trustManagerFactory.trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()
            trustManager = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

                // Rejects a null or empty chain first, then delegates validation, then compares
                // public keys as hex strings, case-insensitively.
                override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String) {
                    if (chain == null || chain.isEmpty()) {
                        throw CertificateException()
                    }
                    pinnedTrustManager.checkServerTrusted(chain, authType)
                    // getPublicKeyFromCertificate casts to RSAPublicKey, so a non-RSA key throws
                    // ClassCastException.
                    val clientKey = SSLUtils.getPublicKeyFromCertificate(certificationClient)
                    if (!SSLUtils.isCertificateInChain(clientKey, chain)) {
                        throw CertificateException()
                    }
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })
        } catch (e: CertificateException) {
            // In each catch, trustManager becomes null, which makes buildSSLContext skip building.
            e.printStackTrace()
            trustManager = null
        } catch (e: IOException) {
            e.printStackTrace()
            trustManager = null
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            trustManager = null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            trustManager = null
        }
    }

    /**
     * One password both opens the PKCS12 file and recovers its keys; on failure keyManager stays
     * null and SSLContext.init falls back to defaults.
     */
    private fun buildKeyManager(certFile: String, certPassword: String) {
        try {
            val keyStore =
                SSLUtils.getKeyStoreWithCertificates(certFile, certPassword, context)
            val keyManagerFactory =
                KeyManagerFactory.getInstance(SSLUtils.CERTIFICATE_ALGORITHM_TYPE)
            keyManagerFactory.init(keyStore, certPassword.toCharArray())
            keyManager = keyManagerFactory.keyManagers
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            keyManager = null
        } catch (e: IOException) {
            e.printStackTrace()
            keyManager = null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            keyManager = null
        } catch (e: CertificateException) {
            e.printStackTrace()
            keyManager = null
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            keyManager = null
        }
    }

    private fun buildSSLContext() {
        if (trustManager == null) {
            sslContext = null
            return
        }
        try {
            sslContext = SSLContext.getInstance(SSLUtils.SSL_PROTOCOL)
            // A null SecureRandom makes init use the default source.
            sslContext!!.init(keyManager, trustManager, null)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            sslContext = null
        } catch (e: KeyManagementException) {
            e.printStackTrace()
            sslContext = null

        }
    }

    /**
     * Returns the first trust manager as an X509TrustManager.
     */
    fun getTrustManager(): X509TrustManager {
        // Requires a successful build; with trustManager null the cast throws.
        return trustManager?.get(0) as X509TrustManager
    }
}
