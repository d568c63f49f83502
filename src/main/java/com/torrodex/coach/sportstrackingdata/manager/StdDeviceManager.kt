/*
 * Wraps two remote APIs behind RxJava Single and Completable calls: a user-scoped one for devices
 * and their settings, and a referential one for connectors, firmwares and models. Every instance
 * method chains appendErrorHandling(logger) onto its API result, so failures pass through the
 * shared logger before reaching the subscriber. Paged list calls take a page number and an
 * optional filter, then convert the raw API result with toStdResponse. Only device creation needs
 * another collaborator: it waits for the user id from UserIdRetriever before posting. The
 * companion holds pass-through helpers that only apply a given function.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.appendErrorHandling
import com.torrodex.coach.sportstrackingdata.api.StdReferentialApi
import com.torrodex.coach.sportstrackingdata.api.StdUserApi
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.device.StdConnector
import com.torrodex.coach.sportstrackingdata.entities.device.StdDevice
import com.torrodex.coach.sportstrackingdata.entities.device.StdDevicePost
import com.torrodex.coach.sportstrackingdata.entities.device.StdDeviceSetting
import com.torrodex.coach.sportstrackingdata.entities.device.StdDeviceSettingPost
import com.torrodex.coach.sportstrackingdata.entities.device.StdFirmware
import com.torrodex.coach.sportstrackingdata.entities.device.StdModel
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.param.ConnectorFilter
import com.torrodex.coach.sportstrackingdata.manager.param.DeviceFilter
import com.torrodex.coach.sportstrackingdata.manager.param.DeviceSettingFilter
import com.torrodex.coach.sportstrackingdata.manager.param.FirmwareFilter
import com.torrodex.coach.sportstrackingdata.manager.param.ModelFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The constructor is internal, so only code in the same module can build an instance. The manager
 * keeps no mutable state of its own, and each method returns a new stream built from the injected
 * collaborators.
 */
class StdDeviceManager internal constructor(
    private val userIdRetriever: UserIdRetriever,
    private val logger: InternalLogger,
    private val stdUserApi: StdUserApi,
    private val stdReferentialApi: StdReferentialApi,
) {

    // The device is created for the current user, whose id is resolved first.
    fun createDevice(serial: String, modelId: Int, firmwareId: Int?): Single<StdDevice> {
        // The id lookup and the post run only when the returned Single is subscribed. If the
        // lookup fails, flatMap is skipped and no device request is sent, but the error still
        // reaches appendErrorHandling. The resolved id becomes the last argument of StdDevicePost.
        return userIdRetriever.userId("createDevice")
            .map { StdDevicePost(serial, modelId, firmwareId, it) }
            .flatMap { stdUserApi.createDevice(it) }
            .appendErrorHandling(logger)
    }

    /**
     * All three fields are required here, unlike updateDeviceSetting, where each may be null.
     */
    fun createDeviceSetting(name: String, value: String, userDeviceId: String): Single<StdDeviceSetting> {
        val setting = StdDeviceSettingPost(name, value, userDeviceId)
        return stdUserApi.createDeviceSetting(setting)
            .appendErrorHandling(logger)
    }

    fun deleteDevice(deviceId: String): Completable {
        return stdUserApi.deleteDevice(deviceId)
            .appendErrorHandling(logger)
    }

    fun deleteDeviceSetting(settingId: Int): Completable {
        return stdUserApi.deleteDeviceSetting(settingId)
            .appendErrorHandling(logger)
    }

    /**
     * Connector, firmware and model lookups go to the referential API, while device and setting
     * calls go to the user API.
     */
    fun getConnector(connectorId: Int): Single<StdConnector> {
        return stdReferentialApi.getConnector(connectorId)
            .appendErrorHandling(logger)
    }

    /**
     * With a null filter, an empty query map is sent, so only the page restricts the result.
     */
    fun getConnectors(page: Int, filter: ConnectorFilter? = null): Single<StdResponse<StdConnector>> {
        return stdReferentialApi.getConnectors(page, filter?.queryMap ?: emptyMap())
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    fun getDevice(deviceId: String): Single<StdDevice> {
        return stdUserApi.getDevice(deviceId)
            .appendErrorHandling(logger)
    }

    fun getDeviceSetting(settingId: Int): Single<StdDeviceSetting> {
        return stdUserApi.getDeviceSetting(settingId)
            .appendErrorHandling(logger)
    }

    fun getDeviceSettings(page: Int, filter: DeviceSettingFilter? = null): Single<StdResponse<StdDeviceSetting>> {
        // This list call takes its filter as two separate lists, names and user device ids, rather
        // than a query map. Both are null when no filter is given.
        return stdUserApi.getDeviceSettings(page, filter?.namesList, filter?.userDeviceIdsList)
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    fun getDevices(page: Int, filter: DeviceFilter? = null): Single<StdResponse<StdDevice>> {
        // Devices use both filter forms: a user id list plus a query map, which falls back to an
        // empty map when the filter is null.
        return stdUserApi.getDevices(page, filter?.userIdsList, filter?.queryMap ?: emptyMap())
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    fun getFirmware(firmwareId: Int): Single<StdFirmware> {
        return stdReferentialApi.getFirmware(firmwareId)
            .appendErrorHandling(logger)
    }

    fun getFirmwares(page: Int, filter: FirmwareFilter? = null): Single<StdResponse<StdFirmware>> {
        return stdReferentialApi.getFirmwares(page, filter?.queryMap ?: emptyMap())
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    fun getModel(modelId: Int): Single<StdModel> {
        return stdReferentialApi.getModel(modelId)
            .appendErrorHandling(logger)
    }

    fun getModels(page: Int, filter: ModelFilter? = null): Single<StdResponse<StdModel>> {
        return stdReferentialApi.getModels(page, filter?.queryMap ?: emptyMap())
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    fun updateDevice(
        userDeviceId: String,
        serial: String? = null,
        modelId: Int? = null,
        firmwareId: Int? = null,
    ): Single<StdDevice> {
        // Unlike createDevice, the body is built without a user id. Any argument left at its
        // default stays null in the body, so updateDevice("d1", serial = "X") carries only the
        // serial and leaves model and firmware null.
        val device = StdDevicePost(serial, modelId, firmwareId)
        return stdUserApi.updateDevice(userDeviceId, device)
            .appendErrorHandling(logger)
    }

    fun updateDeviceSetting(
        settingId: Int,
        name: String? = null,
        value: String? = null,
        userDeviceId: String? = null,
    ): Single<StdDeviceSetting> {
        // Fields not given stay null here too. For example, updateDeviceSetting(5, value = "on")
        // sends a body with a null name and a null userDeviceId.
        val setting = StdDeviceSettingPost(name, value, userDeviceId)
        return stdUserApi.updateDeviceSetting(settingId, setting)
            .appendErrorHandling(logger)
    }

    companion object {
        /*
         * Mapping steps of the adapters in the adapters package (and of the merged wifi callbacks):
         * each applies the mapping it is given to the value flowing through the pipeline.
         */
        @JvmStatic
        fun applyDevicePost(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        /**
         * Each helper returns mapping(value) without extra work. For example, mapDeviceData(2) {
         * (it as Int) * 3 } yields 6, and a null value is passed to mapping unchanged.
         */
        @JvmStatic
        fun mapDeviceData(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapDeviceList(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapDeviceResponse(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapDeviceResult(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapDeviceState(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapDeviceValue(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
