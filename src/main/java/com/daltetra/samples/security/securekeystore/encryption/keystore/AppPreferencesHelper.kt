/*
 * Keeps the wrapped encryption key as one string in a private SharedPreferences file and returns
 * an empty string when none has been saved.
 */
package com.daltetra.samples.security.securekeystore.encryption.keystore

import android.content.Context
import android.content.SharedPreferences

class AppPreferencesHelper(context: Context) : PreferenceHelper {

    companion object {
        const val PREF_FILE_NAME = "app_preferences"
        const val PREF_ENCRYPTION_KEY = "prefs_encryption_key"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)


    override fun getEncryptionKey(): String {
        return prefs.getString(PREF_ENCRYPTION_KEY, "")!!
    }

    override fun setEncryptionKey(key: String) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // later read sees the new key.
        prefs.edit().putString(PREF_ENCRYPTION_KEY, key).apply()
    }


}
