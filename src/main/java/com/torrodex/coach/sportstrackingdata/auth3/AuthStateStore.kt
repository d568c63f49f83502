/*
 * Keeps an AppAuth AuthState as JSON under the key "state" in encrypted shared preferences. If the
 * encrypted store cannot be created, it uses the plain "AuthState" preferences file instead. On
 * construction, a state left in the plain file moves once into the encrypted store. Reads
 * deserialize that JSON, and writes serialize the whole state back, with the read-update-save of
 * an authorization result done under the instance lock.
 */
package com.torrodex.coach.sportstrackingdata.auth3

import android.content.Context
import android.content.SharedPreferences
import com.torrodex.coach.sportstrackingdata.logging.Logger
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import org.json.JSONException

class AuthStateStore(context: Context) {

    private val appContext = context
    /**
     * Declared before encryptedPrefs so that its false initializer runs first; declared after, it
     * would reset a true set by the catch below.
     */
    private var usingFallback: Boolean = false
    private val encryptedPrefs: SharedPreferences? = try {
        val masterKey: MasterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            "SecureAuthState",
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        // Tells the init block to skip migration, since the "encrypted" store is then the plain
        // file itself.
        usingFallback = true
        context.getSharedPreferences("AuthState", Context.MODE_PRIVATE).also {
            Logger.instance.e(e, "Failed to create encrypted shared pref")
        }
    }

    init {
        if (!usingFallback) {
            try {
                val regularSharedPrefs: SharedPreferences =
                    appContext.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
                val regularAuthState = regularSharedPrefs.getString("state", null)
                val encryptedAuthState = encryptedPrefs?.getString("state", null)
                // Copies only when the encrypted store has no state, so an existing encrypted
                // state is never overwritten; the whole plain file is then cleared.
                if (regularAuthState != null && encryptedAuthState == null) {
                    encryptedPrefs?.edit()?.putString("state", regularAuthState)?.apply()
                    regularSharedPrefs.edit()?.clear()?.apply()
                }
            } catch (e: Exception) {
                Logger.instance.e(e, "Failed to move to encrypted shared prefs")
            }
        }
    }

    @Synchronized
    fun getAuthState(): AuthState {
        val authStateJson = encryptedPrefs?.getString("state", null)
        return try {
            if (authStateJson != null) {
                AuthState.jsonDeserialize(authStateJson)
            } else {
                AuthState()
            }
        } catch (e: JSONException) {
            AuthState()
        }
    }

    /** The encrypted preferences, or the plain fallback file when they could not be created. */
    fun getEncryptedPrefs(): SharedPreferences? = encryptedPrefs

    /** The stored state; same as [getAuthState]. */
    fun getCurrent(): AuthState = getAuthState()

    /** The stored state; same as [getAuthState]. */
    fun current(): AuthState = getAuthState()

    /** Replaces the stored state with [authState]. */
    fun writeState(authState: AuthState) = saveAuthState(authState)

    /** Records the result of the authorization step in the stored state and saves it. */
    @Synchronized
    fun updateAfterAuthorization(response: AuthorizationResponse?, ex: AuthorizationException?): AuthState {
        // Read, update and save run under one lock, so a concurrent save cannot slip between them;
        // the nested synchronized calls reenter the same monitor.
        val current = getAuthState()
        current.update(response, ex)
        saveAuthState(current)
        return current
    }

    @Synchronized
    fun clearPidAndSave(authState: AuthState) {
        try {
            // The two keys are removed with apply, which writes in the background, before the
            // state is saved with commit.
            encryptedPrefs?.edit()?.apply {
                remove("pid")
                remove("tid")
                apply()
            }
        } catch (e: Exception) {
            Logger.instance.d("An error occurs while removing PID information", e)
        }
        saveAuthState(authState)
    }

    @Synchronized
    fun saveAuthState(authState: AuthState) {
        try {
            encryptedPrefs?.edit()?.apply {
                putString("state", authState.jsonSerializeString())
                // commit writes synchronously, and its boolean result is ignored; any exception is
                // logged at debug level and not passed to the caller.
                commit()
            }
        } catch(e: Exception) {
            Logger.instance.d("An error occurs while saving Auth State", e)
        }
    }
}
