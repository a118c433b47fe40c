/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android keystore under the given
 * alias. The keystore is loaded, and the pair generated if absent, while the object is
 * constructed, so both methods can rely on it. encrypt sends the UTF-8 text through a
 * PKCS#1-padded cipher with the public key and Base64-encodes the result, and decrypt reverses
 * this with the private key. encrypt prints and rethrows failures, but decrypt turns them into an
 * empty string.
 */
package com.daltetra.samples.security.securekeystore.encryption

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class RsaEncrypter(private var alias: String, var context: Context) : Encrypter {

    /**
     * Runs during construction, after alias and context are assigned; a pair that already exists
     * for the alias is reused.
     */
    private var keyStore: KeyStore = createNewKeys()

    private fun createNewKeys(): KeyStore {

        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        if (!keyStore.containsAlias(alias)) {
            // generate new, validity is set 1 year
            val start: Calendar = Calendar.getInstance()
            val end: Calendar = Calendar.getInstance()
            // The certificate is valid for one year from now; because generation only happens when
            // the alias is missing, an existing pair is kept as it is.
            end.add(Calendar.YEAR, 1)

            val spec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(X500Principal("CN=$alias"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.time)
                .setEndDate(end.time)
                .setKeySize(4096)
                .build()

            val kpg: KeyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            kpg.initialize(spec)
            // The returned pair is not kept, since the generator stores it under the alias, where
            // getCertificate and getKey find it.
            kpg.generateKeyPair()
        }
        return keyStore
    }

    override fun encrypt(plainValue: String): String {
        return try {
            val certificate = keyStore.getCertificate(alias)
            val publicKey: PublicKey = certificate.publicKey

            val input = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                init(Cipher.ENCRYPT_MODE, publicKey)
            }

            val out = ByteArrayOutputStream()
            CipherOutputStream(out, input).run {
                write(plainValue.toByteArray(Charset.forName("UTF-8")))
                // Closing the stream runs doFinal, which writes out the one encrypted block, 512
                // bytes for this 4096-bit key.
                close()
            }
            val vals = out.toByteArray()
            Base64.encodeToString(vals, Base64.DEFAULT)

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun decrypt(cypheredValue: String): String {
        return try {
            val key: PrivateKey = keyStore.getKey(alias, null) as PrivateKey
            val output = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                init(Cipher.DECRYPT_MODE, key)
            }

            val cipherInputStream = CipherInputStream(
                ByteArrayInputStream(Base64.decode(cypheredValue, Base64.DEFAULT)),
                output
            )

            val values = cipherInputStream.readBytes()

            String(values, Charsets.UTF_8)

        } catch (e: Exception) {
            // Any failure yields an empty string instead of an exception.
            e.printStackTrace()
            ""
        }
    }
}
