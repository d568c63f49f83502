package com.torrodex.coach.sportstrackingdata.auth3

import android.content.Context
import android.content.SharedPreferences
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.security.EncryptedPrefsFactory
import com.torrodex.coach.sportstrackingdata.security.MasterKey
import net.openid.appauth.AuthState
import org.json.JSONException

class AuthStateStore(context: Context) {

    private val appContext = context
    private var usingFallback: Boolean = false
    /**
     * If the encrypted store cannot be built, plain "AuthState" prefs are used instead and
     * usingFallback records it so init skips the migration.
     */
    private val encryptedPrefs: SharedPreferences? = try {
        val masterKey: MasterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedPrefsFactory.create(
            "SecureAuthState",
            masterKey.keyAlias,
            context,
            EncryptedPrefsFactory.KeyEncryptionScheme.AES256_SIV,
            EncryptedPrefsFactory.ValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        usingFallback = true
        context.getSharedPreferences("AuthState", Context.MODE_PRIVATE).also {
            Logger.instance.e(e, "Failed to create encrypted shared pref")
        }
    }

    /**
     * One-time move of a plain "state" into encrypted prefs; it runs only when encrypted has none,
     * so an existing encrypted state is never overwritten.
     */
    init {
        if (!usingFallback) {
            try {
                val regularSharedPrefs: SharedPreferences =
                    appContext.getSharedPreferences("AuthState", Context.MODE_PRIVATE)
                val regularAuthState = regularSharedPrefs.getString("state", null)
                val encryptedAuthState = encryptedPrefs?.getString("state", null)
                if (regularAuthState != null && encryptedAuthState == null) {
                    encryptedPrefs?.edit()?.putString("state", regularAuthState)?.apply()
                    // The plain file is cleared only after the copy is queued, so the state exists
                    // in one store or the other.
                    regularSharedPrefs.edit()?.clear()?.apply()
                }
            } catch (e: Exception) {
                Logger.instance.e(e, "Failed to move to encrypted shared prefs")
            }
        }
    }

    @Synchronized
    fun getAuthState(): AuthState {
        // A missing entry or unparsable JSON both yield a fresh empty AuthState rather than an
        // error.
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

    @Synchronized
    fun clearPidAndSave(authState: AuthState) {
        try {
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
                putString("state", authState.e())
                // commit writes synchronously here, unlike the apply calls elsewhere, so the state
                // is on disk when this returns.
                commit()
            }
        } catch(e: Exception) {
            Logger.instance.d("An error occurs while saving Auth State", e)
        }
    }
}
