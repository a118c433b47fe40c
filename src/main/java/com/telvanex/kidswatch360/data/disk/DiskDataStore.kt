/*
 * Stores app settings in one private SharedPreferences file named after the package, passing
 * string and string-set values through an RSA-type Encrypter on write and read, while booleans are
 * kept as they are. Writes go through one shared editor and end with apply(), so they show in
 * memory at once and reach disk asynchronously. The class is also the PreferenceHelper that keeps
 * the encryption key in the same file.
 */
package com.telvanex.kidswatch360.data.disk

import android.content.Context
import android.content.SharedPreferences

import com.daltetra.samples.security.securekeystore.encryption.Encrypter
import com.daltetra.samples.security.securekeystore.encryption.EncrypterFactory
import com.daltetra.samples.security.securekeystore.encryption.keystore.PreferenceHelper

/**
 * Preferences helper
 * Encrypt and decrypt saved values
 */
class DiskDataStore(context: Context) : PreferenceHelper {

    /**
     * Key names for stored values; each constant's value equals its own name.
     */
    companion object {
        const val preferenceToken = "preferenceToken"
        const val preferenceSecret = "preferenceSecret"
        const val preferenceMachineId = "preferenceMachineId"
        const val preferenceDeviceId = "preferenceDeviceId"
        const val preferenceCountryCode = "preferenceCountryCode"
        const val preferencePhone = "preferencePhone"
        const val preferenceQid = "preferenceQid"
        const val isChatActive = "isChatActive"
    }

    private val fileName = "${context.packageName}.preferences"

    private var preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Created once and reused by every put and clear call.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()

    private val encrypter: Encrypter =
        EncrypterFactory.getEncryterByType(EncrypterFactory.Rsa, context.packageName, context)

    fun putString(key: String, value: String) {
        editor.putString(key, encrypter.encrypt(value))
        editor.apply()
    }

    fun getString(key: String): String {
        val data = preferences.getString(key, "")
        // An absent or empty entry returns an empty string without calling decrypt.
        return if (data.isNotEmpty()) encrypter.decrypt(preferences.getString(key, "") ?: "") else ""
    }

    fun putStringSet(key: String, value: HashSet<String>) {
        val set = value.map { encrypter.encrypt(it) }.toHashSet()
        editor.putStringSet(key, set)
        editor.apply()
    }

    fun getStringSet(key: String): Set<String> {
        val set = preferences.getStringSet(key, HashSet())
        // A missing key falls back to the empty default set, so an empty set is returned.
        return set.map { encrypter.decrypt(it) }.toHashSet()
    }

    /**
     * Booleans are stored unencrypted; getBoolean returns false for an absent key.
     */
    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun clear(key: String) {
        editor.remove(key)
        editor.apply()
    }

    /**
     * Removes only the stored token; all other entries remain.
     */
    fun closeSession() {
        clear(preferenceToken)
        editor.apply()
    }

    /**
     * Uses its own fresh editor and stores the key without passing it through the encrypter.
     */
    override fun setEncryptionKey(key: String) {
        preferences.edit().putString("prefs_encryption_key", key).apply()
    }

    override fun getEncryptionKey(): String {
        return preferences.getString("prefs_encryption_key", "")
    }

}
