/*
 * Builds a new Encrypter for a type tag and keystore alias on each call. Rsa and Aes are singleton
 * tags, and Aes is wired to an AesKeystore backed by AppPreferencesHelper.
 */
package com.daltetra.samples.security.securekeystore.encryption

import android.content.Context
import com.daltetra.samples.security.securekeystore.encryption.keystore.AesKeystore
import com.daltetra.samples.security.securekeystore.encryption.keystore.AppPreferencesHelper

sealed class EncrypterFactory {
    object Rsa : EncrypterFactory()
    object Aes : EncrypterFactory()
    companion object {
        fun getEncryterByType(
            type: EncrypterFactory,
            alias: String,
            context: Context
        ): Encrypter {
            // The when is exhaustive over the sealed class, so a new subtype needs a branch here.
            return when (type) {
                Rsa -> RsaEncrypter(alias, context)
                Aes -> AesEncrypter(
                    AesKeystore(
                        alias, AppPreferencesHelper(context),
                        context
                    )
                )
            }
        }
    }
}
