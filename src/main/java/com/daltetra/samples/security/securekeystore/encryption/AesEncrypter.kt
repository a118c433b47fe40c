/*
 * Encrypts and decrypts strings with AES-GCM, fetching the key from AesKeystore on every call.
 * encrypt puts a fresh random 12-byte IV in front of the ciphertext and tag, then Base64-encodes
 * the result. decrypt splits that layout back apart. If GCM authentication fails, or the input is
 * too short to hold an IV and tag, it retries with the whole value and the key bytes as IV. Empty
 * strings pass through both methods unchanged.
 */
package com.daltetra.samples.security.securekeystore.encryption

import android.util.Base64
import com.daltetra.samples.security.securekeystore.encryption.keystore.AesKeystore
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesEncrypter(private val keystore: AesKeystore) : Encrypter {

    companion object {
        const val TRANSFORMATION_ALGORITHM_AES = "AES/GCM/NoPadding"
        const val ALGORITHM = "AES"
        const val CHARSET_NAME = "UTF-8"
        private const val GCM_IV_LENGTH = 12
        /**
         * The 128-bit tag is 16 bytes, added after the ciphertext by doFinal.
         */
        private const val GCM_TAG_LENGTH_BITS = 128
    }

    override fun encrypt(plainValue: String): String {
        if (plainValue.isNotEmpty()) {

            val value: ByteArray = plainValue.toByteArray(charset(CHARSET_NAME))
            val secret = getKeyBytes(keystore.getSecretKey())

            val iv = ByteArray(GCM_IV_LENGTH)
            // A new IV on each call means the same text encrypts to different outputs, since GCM
            // must not reuse an IV under one key.
            SecureRandom().nextBytes(iv)

            val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(secret, ALGORITHM),
                GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv)
            )

            // Output layout before Base64: 12 IV bytes, then the ciphertext, then the 16-byte tag.
            return Base64.encodeToString(iv + cipher.doFinal(value), Base64.DEFAULT)
        }
        return plainValue
    }

    override fun decrypt(cypheredValue: String): String {
        if (cypheredValue.isNotEmpty()) {
            val value: ByteArray = Base64.decode(cypheredValue, Base64.DEFAULT)
            val secret = getKeyBytes(keystore.getSecretKey())

            // IV plus tag is 12 + 16 = 28 bytes, so shorter inputs go straight to the fallback
            // below.
            if (value.size >= GCM_IV_LENGTH + GCM_TAG_LENGTH_BITS / 8) {
                // Only AEADBadTagException leads to the fallback; any other cipher error is thrown
                // to the caller.
                try {
                    val gcmCipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
                    gcmCipher.init(
                        Cipher.DECRYPT_MODE,
                        SecretKeySpec(secret, ALGORITHM),
                        GCMParameterSpec(GCM_TAG_LENGTH_BITS, value, 0, GCM_IV_LENGTH)
                    )
                    return String(
                        gcmCipher.doFinal(value, GCM_IV_LENGTH, value.size - GCM_IV_LENGTH),
                        charset(CHARSET_NAME)
                    )
                } catch (e: AEADBadTagException) {
                    // Values without a leading IV use the key bytes as IV
                }
            }

            val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
            cipher.init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(secret, ALGORITHM),
                IvParameterSpec(secret)
            )

            return String(cipher.doFinal(value), charset(CHARSET_NAME))
        }
        return cypheredValue
    }

    //Keyfactory utils function to generate valid aes symmetric key
    private fun getKeyBytes(key: String): ByteArray {
        // Copies the key's UTF-8 bytes into 16 bytes, always giving an AES-128 key; a 20-byte key
        // keeps bytes 0..15, while a 10-byte key gets six zero bytes at the end.
        val keyBytes = ByteArray(16)
        val parameterKeyBytes = key.toByteArray(charset(CHARSET_NAME))
        System.arraycopy(
            parameterKeyBytes, 0, keyBytes, 0,
            minOf(parameterKeyBytes.size, keyBytes.size)
        )
        return keyBytes
    }
}
