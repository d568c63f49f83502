/*
 * Opens the encrypted preference store and names the two preference keys under which
 * KeystoreManager keeps its generated keystore secrets, plus the generator that creates them.
 */
package com.torrodex.coach.sportstrackingdata.iotkeystore

import android.content.Context

class KeystoreConfig(applicationContext: Context) {
    private val prefsName = "iot_secured_shared_prefs"
    private val prefsKeyAlias = "iot_key_alias"
    val finalAliasPrefKey = "iot_final_alias"

    val tempKeyPrefKey = "iot_temp_key"

    /**
     * Opened once per config; keys use deterministic AES256-SIV, values AES256-GCM.
     */
    val securePrefs = androidx.security.crypto.EncryptedSharedPreferences.create(
        this.prefsName,
        this.prefsKeyAlias,
        applicationContext,
        androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    val keyGenerator =
        PasswordGenerator
}
