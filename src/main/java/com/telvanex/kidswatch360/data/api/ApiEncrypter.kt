/*
 * AES in CBC mode with PKCS5 padding for API payloads. Encryption returns Base64 with no line
 * breaks, and decryption expects that same form. The key and IV are the UTF-8 bytes of the given
 * strings, so the key must be 16, 24 or 32 bytes and the IV exactly 16 bytes, or init throws. Each
 * call creates its own Cipher, so no state is shared between calls. Empty input skips the cipher
 * entirely, so an empty value round-trips as empty rather than as one padding block.
 */
package com.telvanex.kidswatch360.data.api

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

const val TRANSFORMATION_ALGORITHM_AES = "AES/CBC/PKCS5Padding"
const val ALGORITHM = "AES"
const val CHARSET_NAME = "UTF-8"

fun apiEncrypt(plainValue: String, key: String, iv: String): String {

    if (plainValue.isEmpty()) return plainValue

    // The text is encoded as UTF-8 bytes so that apiDecrypt's UTF-8 String constructor restores
    // the same characters.
    val plainBytes = plainValue.toByteArray(Charset.forName(CHARSET_NAME))

    val literalKeyBytes = key.toByteArray()
    val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
    val secretKeySpec = SecretKeySpec(literalKeyBytes, ALGORITHM)
    val ivParameterSpec = IvParameterSpec(iv.toByteArray())

    // The IV is fixed by the caller, so equal plaintexts under the same key and IV give equal
    // ciphertexts.
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

    val encrypted = cipher.doFinal(plainBytes)
    // The ciphertext length is the plain length rounded up to a 16-byte multiple, always adding
    // padding. For example, 20 bytes become 32, which is 44 Base64 characters, and 32 bytes become
    // 48.
    return Base64.encodeToString(encrypted, Base64.NO_WRAP)

}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun apiEncrypt(valueBytes: ByteArray, key: String, iv: String): String {

    // Empty bytes give an empty string, which matches the text overload's result for empty input.
    if (valueBytes.isEmpty()) return ""

    val literalKeyBytes = key.toByteArray()
    val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
    val secretKeySpec = SecretKeySpec(literalKeyBytes, ALGORITHM)
    val ivParameterSpec = IvParameterSpec(iv.toByteArray())

    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

    val encrypted = cipher.doFinal(valueBytes)
    return Base64.encodeToString(encrypted, Base64.NO_WRAP)

}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun apiDecrypt(cypheredValue: String, key: String, iv: String): String {

    if (cypheredValue.isEmpty()) return cypheredValue

    // A malformed Base64 string throws IllegalArgumentException here, before any cipher work is
    // done.
    val cypherBytes = Base64.decode(cypheredValue, Base64.NO_WRAP)

    val literalKeyBytes = key.toByteArray()
    val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
    val secretKeySpec = SecretKeySpec(literalKeyBytes, ALGORITHM)
    val ivParameterSpec = IvParameterSpec(iv.toByteArray())

    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

    // A wrong key, a wrong IV or truncated data usually surfaces here as BadPaddingException or
    // IllegalBlockSizeException.
    val decrypted = cipher.doFinal(cypherBytes)
    return String(decrypted, Charset.forName(CHARSET_NAME))

}

// Decrypts, but returns the plain bytes Base64-encoded instead of as text
@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun apiDecryptChat(cypheredValue: String, key: String, iv: String): String {

    if (cypheredValue.isEmpty()) return cypheredValue

    val cypherBytes = Base64.decode(cypheredValue, Base64.NO_WRAP)

    val literalKeyBytes = key.toByteArray()
    val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM_AES)
    val secretKeySpec = SecretKeySpec(literalKeyBytes, ALGORITHM)
    val ivParameterSpec = IvParameterSpec(iv.toByteArray())

    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

    val decrypted = cipher.doFinal(cypherBytes)
    // Re-encoding keeps the plain bytes intact even when they are not valid UTF-8; decoding them
    // as text would replace those bytes.
    return Base64.encodeToString(decrypted, Base64.NO_WRAP)

}
