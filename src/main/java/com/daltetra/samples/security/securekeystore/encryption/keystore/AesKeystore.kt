/*
 * Supplies the AES key for AesEncrypter and keeps it in preferences wrapped with RSA. On first use
 * of an alias, getSecretKey generates an RSA pair in the Android keystore and saves a random
 * 16-byte key, encrypted with the public key, as Base64. Every call then reads the saved value,
 * decodes it and decrypts it with the private key. rsaEncrypt and rsaDecrypt read the keyStore
 * field that getSecretKey assigns, so they can only run after it.
 */
package com.daltetra.samples.security.securekeystore.encryption.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class AesKeystore(
    private val alias: String,
    private val preferencesHelper: PreferenceHelper,
    private val context: Context
) {

    companion object {
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val TRANSFORMATION_ALGORITHM_RSA = "RSA/ECB/PKCS1Padding"
        private const val KEY_ALGORITHM_RSA = "RSA"
    }

    /**
     * Assigned on every getSecretKey call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keyStore: KeyStore

    fun getSecretKey(): String {
        keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
        keyStore.load(null)
        if (!keyStore.containsAlias(alias)) {
            // This also creates and saves the wrapped AES key when preferences hold none.
            generateRSAKeys()
        }
        val encryptedKeyB64 = preferencesHelper.getEncryptionKey()
        // decrypt the key
        val encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT)
        // The decrypted bytes become a String in the platform default charset; AesEncrypter later
        // re-encodes it as UTF-8 and keeps at most 16 bytes.
        return String(rsaDecrypt(encryptedKey))
    }

    private fun generateRSAKeys() {

        val start: Calendar = Calendar.getInstance()
        val end: Calendar = Calendar.getInstance()
        // The wrapping pair is valid for thirty years, against one year in RsaEncrypter.
        end.add(Calendar.YEAR, 30)

        val spec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal("CN=$alias"))
            .setSerialNumber(BigInteger.TEN)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()

        val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(
            KEY_ALGORITHM_RSA,
            KEYSTORE_PROVIDER
        )
        kpg.initialize(spec)
        kpg.generateKeyPair()

        // Encrypt the key with RSA and save it.
        if (preferencesHelper.getEncryptionKey().isEmpty()) {
            // A key already in preferences is kept, so a value written earlier is not replaced
            // when the pair is generated again.
            val random = SecureRandom()
            val aesKey = ByteArray(16)
            // 16 random bytes, the same 128-bit size that getKeyBytes produces.
            random.nextBytes(aesKey)
            val encryptedKeyB64 = Base64.encodeToString(rsaEncrypt(aesKey), Base64.DEFAULT)
            // save the encrypted key in Shared Prefs
            preferencesHelper.setEncryptionKey(encryptedKeyB64)
        }
    }


    //this functions only meant to store a symetric key in shared preferences
    //to encrypt it before being saved in shared prefs by another asym cipher
    private fun rsaEncrypt(secret: ByteArray): ByteArray {

        val certificate = keyStore.getCertificate(alias)
        val publicKey: PublicKey = certificate.publicKey

        // Encrypt the text
        val inputCipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_RSA).apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }

        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(
            outputStream, inputCipher
        )
        cipherOutputStream.write(secret)
        // close triggers doFinal; only after it does outputStream hold the encrypted bytes.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }

    private fun rsaDecrypt(encrypted: ByteArray): ByteArray {

        // A null password is passed, because the pair was generated without one.
        val privateKey: PrivateKey = keyStore.getKey(
            alias,
            null
        ) as PrivateKey

        val outputCipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_RSA).apply {
            init(Cipher.DECRYPT_MODE, privateKey)
        }

        val cipherInputStream = CipherInputStream(
            ByteArrayInputStream(encrypted),
            outputCipher
        )

        // Reading to the end of the stream makes the cipher process its final block.
        val values = cipherInputStream.readBytes()
        return values
    }
}
