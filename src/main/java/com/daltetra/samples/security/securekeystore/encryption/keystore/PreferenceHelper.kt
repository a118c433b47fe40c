/*
 * Read and write access to the one stored encryption-key string that AesKeystore uses.
 */
package com.daltetra.samples.security.securekeystore.encryption.keystore

interface PreferenceHelper {
    fun getEncryptionKey(): String
    fun setEncryptionKey(key: String)
}
