/*
 * Keeps the app's settings in separate preference files for account, user names, selected device,
 * Bluetooth address, consents, stats, auto-pause and bike data. Every save or clear is a suspend
 * call that runs one edit on one file and logs a failure instead of throwing, so callers can't
 * tell whether a write landed. Reads are Flows over a file's data, and several of them turn a read
 * IOException into an empty or null value instead of an error. The device file holds the selected
 * bike and the legacy device entry under different keys, so clearing it has three forms:
 * clearSelectedDevice, clearLegacyDevice or clearDevice.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.ride.data.preference.model.AccountPreference
import com.torrodex.ride.data.preference.model.Consents
import com.torrodex.ride.data.preference.model.LegacyEbikeDeviceSdk
import com.torrodex.ride.data.preference.model.StatsPreference
import com.torrodex.ride.data.preference.model.UserPreference
import com.torrodex.ride.domain.common.bike.BikeItem
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * Every store is reached through application, apart from accountDataStore, which reads the account
 * file through whatever Context the caller passes in.
 */
class PreferenceStore(val application: Application) {

    /**
     * These strings are the names the values are saved under, so renaming one leaves the old value
     * unread in its file.
     */
    object PreferenceKeys {
        val accountTokenKey = stringPreferencesKey("ACCOUNT_TOKEN_KEY")
        /**
         * Set to true on every saveAccount and dropped only when clearAccount empties the whole
         * account file.
         */
        val accountPrefKey = booleanPreferencesKey("ACCOUNT_PREF_KEY")
        val firstNameKey = stringPreferencesKey("FIRST_NAME_KEY")
        val lastNameKey = stringPreferencesKey("LAST_NAME_KEY")
        /**
         * Legacy device entry in the device file; clearLegacyDevice and clearDevice remove it, and
         * saveDevice never writes it.
         */
        val deviceObjectKey = stringPreferencesKey("DEVICE_OBJECT_KEY")
        val selectedDeviceObjectKey = stringPreferencesKey("DEVICE_SELECTED_OBJECT_KEY")
        val bluetoothDeviceObjectKey = stringPreferencesKey("BLUETOOTH_DEVICE_OBJECT_KEY")
        val consentsKey = stringPreferencesKey("CONSENTS_KEY")
        val favoriteStatCardKey = intPreferencesKey("FAVORITE_STAT_CARD_KEY")
        val autoPauseEnabledKey = booleanPreferencesKey("IS_AUTO_PAUSE_ENABLED_KEY")
        val bikeDataKey = stringPreferencesKey("BIKE_DATA_KEY")
    }

    // One preferences file per store, each bound to the Context it is read from
    private val Context.dataStoreAccount: DataStore<Preferences> by preferencesDataStore(name = "ACCOUNT_GLOBAL_KEY")

    /**
     * Each name given to preferencesDataStore is the file's name, so changing it starts from an
     * empty file and leaves the old values unread.
     */
    private val Context.dataStoreUser: DataStore<Preferences> by preferencesDataStore(name = "USER_GLOBAL_KEY")

    private val Context.dataStoreDevice: DataStore<Preferences> by preferencesDataStore(name = "DEVICE_GLOBAL_KEY")

    private val Context.dataStoreBluetoothDevice: DataStore<Preferences> by preferencesDataStore(name = "BLUETOOTH_DEVICE_GLOBAL_KEY")

    private val Context.dataConsent: DataStore<Preferences> by preferencesDataStore(name = "CONSENTS_GLOBAL_KEY")

    private val Context.dataStoreStatistics: DataStore<Preferences> by preferencesDataStore(name = "STAT_GLOBAL_KEY")

    private val Context.dataStoreAutoPause: DataStore<Preferences> by preferencesDataStore(name = "AUTO_PAUSE_GLOBAL_KEY")

    /**
     * The file name matches bikeDataKey's name, but one names a file and the other a key inside
     * it, so they don't clash.
     */
    private val Context.dataStoreBikeData: DataStore<Preferences> by preferencesDataStore(name = "BIKE_DATA_KEY")

    /**
     * The auto-pause store, for writers that edit it directly.
     */
    val autoPauseStore: DataStore<Preferences> get() = application.dataStoreAutoPause

    /**
     * The account store of [context], for readers that map its snapshots themselves.
     */
    fun accountDataStore(context: Context): DataStore<Preferences> = context.dataStoreAccount

    /**
     * Token and flag go into one edit, so readers see both or neither; an IOException is only
     * logged.
     */
    suspend fun saveAccount(preferenceStore: AccountPreference) {
        try {
            application.dataStoreAccount.edit { preferences ->
                preferences[PreferenceKeys.accountTokenKey] = preferenceStore.token
                preferences[PreferenceKeys.accountPrefKey] = true
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Clears the whole account file, so the token and the flag both go.
     */
    suspend fun clearAccount() {
        try {
            application.dataStoreAccount.edit { preferences -> preferences.clear() }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Gson turns a null argument into the text "null", so saving null stores that text rather than
     * removing the key; clearBikeData removes it. Any Exception is caught here, so serialization
     * failures are logged too.
     */
    suspend fun saveBikeData(bikeData: BikeDataBusiness?) {
        try {
            application.dataStoreBikeData.edit { preferences ->
                preferences[PreferenceKeys.bikeDataKey] = Gson().toJson(bikeData)
            }
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    /**
     * Removes only the bike data key; other keys in that file stay.
     */
    suspend fun clearBikeData() {
        try {
            application.dataStoreBikeData.edit { preferences -> preferences.remove(PreferenceKeys.bikeDataKey) }
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
    }

    /**
     * A read IOException becomes empty preferences, so collectors get a UserPreference with both
     * names empty instead of an error; other exceptions still propagate.
     */
    fun observeUser(): Flow<UserPreference> =
            application.dataStoreUser.data
                    .catch { exception ->
                        if (exception is IOException) emit(emptyPreferences()) else throw exception
                    }
                    .map { preferences ->
                        UserPreference(
                                preferences[PreferenceKeys.firstNameKey] ?: "",
                                preferences[PreferenceKeys.lastNameKey] ?: ""
                        )
                    }
                    .flowOn(Dispatchers.IO)

    /**
     * Both names are written in one edit, so an observer never sees one name updated without the
     * other. A null user clears the store, as on sign-out.
     */
    suspend fun saveUser(userPreferenceStore: UserPreference?) {
        try {
            application.dataStoreUser.edit { preferences ->
                if (userPreferenceStore == null) return@edit SessionCommit()(preferences)
                preferences[PreferenceKeys.firstNameKey] = userPreferenceStore.firstName
                preferences[PreferenceKeys.lastNameKey] = userPreferenceStore.lastName
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Parses the JSON that saveDevice wrote under the selected-device key and emits again each
     * time the device file is updated; when the key is absent, the JSON passed to Gson is null.
     */
    fun observeDevice(): Flow<BikeItem> =
        application.dataStoreDevice.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { preferences ->
                Gson().fromJson(preferences[PreferenceKeys.selectedDeviceObjectKey], BikeItem::class.java)
            }
            .flowOn(Dispatchers.IO)

    /**
     * Replaces the previous selection with the whole item as JSON; the legacy key is not touched.
     */
    suspend fun saveDevice(bikeItem: BikeItem) {
        try {
            application.dataStoreDevice.edit { preferences ->
                preferences[PreferenceKeys.selectedDeviceObjectKey] = Gson().toJson(bikeItem)
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * The device stored under the legacy device key by older versions, or null when there is none;
     * a read IOException gives null as well.
     */
    fun getConnectedEbike(): Flow<LegacyEbikeDeviceSdk?> =
        EbikeDeviceSdkFlow(application.dataStoreDevice.data.catch { EbikeDeviceIoFallback()(this, it) })

    /**
     * Removes only the legacy key, so the selected device survives.
     */
    @Deprecated(message = "Remove old key for saving device")
    suspend fun clearLegacyDevice() {
        try {
            application.dataStoreDevice.edit { preferences -> preferences.remove(PreferenceKeys.deviceObjectKey) }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Clears every key in the device file, both the selected device and the legacy entry, unlike
     * clearSelectedDevice and clearLegacyDevice.
     */
    suspend fun clearDevice() {
        try {
            application.dataStoreDevice.edit { preferences -> preferences.clear() }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * The stored consents, or null when none are saved; a read IOException gives null as well.
     */
    fun observeConsentsBlocking(): Flow<Consents?> =
        ConsentsFlow(application.dataConsent.data.catch { exception -> ConsentsErrorHandler()(this, exception) })
            .flowOn(Dispatchers.IO)

    /**
     * The selected bike, or null when none is saved; a read IOException gives null as well.
     */
    fun bikeItemFlow(): Flow<BikeItem?> =
        BikeItemFlow(application.dataStoreDevice.data.catch { exception -> JsonModelErrorHandler()(this, exception) })
            .flowOn(Dispatchers.IO)

    /** The EPC of the selected bike, or null when none is saved or it has no EPC yet. */
    fun epcFlow(): Flow<String?> = bikeItemFlow().map { it?.epc }

    /** The same EPC, under the name the dashboard gives the enrolled device's id. */
    fun deviceId(): Flow<String?> = epcFlow()

    /**
     * Drops the signed-in user's names, so the profile reads as incomplete until the next save.
     */
    suspend fun clearSession() {
        try {
            application.dataStoreUser.edit { preferences -> SessionCommit()(preferences) }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * The consents are saved as one JSON string, so each save replaces the whole object rather
     * than merging with it.
     */
    suspend fun saveConsents(consents: Consents) {
        try {
            application.dataConsent.edit { preferences ->
                preferences[PreferenceKeys.consentsKey] = Gson().toJson(consents)
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Removes only the consents key, so later reads through observeConsentsBlocking find no
     * consents.
     */
    suspend fun clearConsents() {
        try {
            application.dataConsent.edit { preferences -> preferences.remove(PreferenceKeys.consentsKey) }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Only favoriteCardTypeCode is written, as an int under favoriteStatCardKey; a new save
     * overwrites the previous code.
     */
    suspend fun saveStatistics(stats: StatsPreference) {
        try {
            application.dataStoreStatistics.edit { preferences ->
                preferences[PreferenceKeys.favoriteStatCardKey] = stats.favoriteCardTypeCode
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * A missing key and a failed read both map to false, so auto-pause reads as off until true is
     * written to the file through autoPauseStore.
     */
    fun observeAutoPauseEnabled(): Flow<Boolean> {
        return application.dataStoreAutoPause.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { preferences -> preferences[PreferenceKeys.autoPauseEnabledKey] ?: false }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Emits the stored address as saved, or null when none is stored or the read failed.
     */
    fun observeBluetoothDevice(): Flow<String?> {
        return application.dataStoreBluetoothDevice.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { preferences -> preferences[PreferenceKeys.bluetoothDeviceObjectKey] }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The address is stored as given; an empty string is kept, but hasBluetoothDevice counts it as
     * no device.
     */
    suspend fun saveBluetoothDevice(deviceAddress: String) {
        try {
            application.dataStoreBluetoothDevice.edit { preferences ->
                preferences[PreferenceKeys.bluetoothDeviceObjectKey] = deviceAddress
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Removes the address, so observeBluetoothDevice emits null and hasBluetoothDevice returns
     * false.
     */
    suspend fun clearBluetoothDevice() {
        try {
            application.dataStoreBluetoothDevice.edit { preferences ->
                preferences.remove(PreferenceKeys.bluetoothDeviceObjectKey)
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }

    /**
     * Takes only the current snapshot through first(). A missing address gives null?.isNotEmpty()
     * = null, and null == true is false; "" gives false; any non-empty address gives true.
     */
    suspend fun hasBluetoothDevice(): Boolean {
        return observeBluetoothDevice()
            .first()
            ?.isNotEmpty() == true
    }

    /** The stored bike data with its bike, or null when none is stored; emits on every change. */
    fun observeBikeData(): Flow<BikeDataBusiness?> = JsonModelFlow(application.dataStoreBikeData.data)

    /** The stored favourite stat card; emits again whenever it is saved. */
    fun getStatisticsFlow(): Flow<StatsPreference> = StatsPreferenceFlow(application.dataStoreStatistics.data)

    /**
     * Removes only the selected device, leaving the legacy entry for clearLegacyDevice or
     * clearDevice.
     */
    suspend fun clearSelectedDevice() {
        try {
            application.dataStoreDevice.edit { preferences ->
                preferences.remove(PreferenceKeys.selectedDeviceObjectKey)
            }
        } catch (ex: IOException) {
            Logger.logException(ex)
        }
    }
}
