package com.telvanex.kidswatch360.data.api.utils

import android.content.Context
import java.io.BufferedInputStream
import java.math.BigInteger
import java.security.KeyStore
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Locale

object SSLUtils {
    const val KEY_STORE_ALGORITHM_TYPE = "PKCS12"
    const val CERTIFICATE_ALGORITHM_TYPE = "X509"
    const val SSL_PROTOCOL = "TLS"

    var KEY_RATIX = 16


    /**
     * Checks whether any certificate of the chain carries the given public key.
     * @param encodedClient the client key to be checked
     * @param chain certificate chain
     * @return true if the key is found in the chain
     */
    fun isCertificateInChain(encodedClient: String, chain: Array<X509Certificate>): Boolean {
        return chain.any {
            areKeysEquals(getPublicKeyFromCertificate(it), encodedClient)
        }
    }

    /**
     * Returns the public Key value from a certificate.
     */
    fun getPublicKeyFromCertificate(certificate: Certificate): String {
        val publicKey: PublicKey = certificate.publicKey
        val rsaPublicKey: RSAPublicKey = publicKey as RSAPublicKey
        return BigInteger(1, rsaPublicKey.encoded).toString(KEY_RATIX)
    }

    /**
     * @param context Is used to get the source file from assets.
     * @param assetFile the name of the file to get.
     */
    fun getCertificateFromFile(context: Context, assetFile: String): Certificate {
        return context.assets.open(assetFile).use {
            CertificateFactory.getInstance(CERTIFICATE_ALGORITHM_TYPE)
                .generateCertificate(it)
        }
    }

    /**
     * Compares 2 strings without care about the case value.
     * In this case, the strings are the certificates keys.
     * @param cert1 the first key
     * @param cert2 the second key
     *
     */
    fun areKeysEquals(cert1: String, cert2: String): Boolean {
        return cert1.uppercase(Locale.getDefault())
            .equals(cert2.uppercase(Locale.getDefault()), true)
    }

    /**
     * This is used to build a KeyStore instance with the PKCS12 extension.
     */
    fun getKeyStoreWithCertificates(
        certName: String,
        certPassword: String,
        context: Context
    ): KeyStore {
        val keyStore: KeyStore = KeyStore.getInstance(KEY_STORE_ALGORITHM_TYPE)
        BufferedInputStream(context.assets.open(certName)).use { keyStoreBuffer ->
            keyStore.load(keyStoreBuffer, certPassword.toCharArray())
        }
        return keyStore
    }
}
