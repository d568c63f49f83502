/*
 * Turns entity ids into "/v2/..." reference paths for the referential resources. Each function
 * maps a null id to null and otherwise puts the id into one private template with String.format,
 * so formatSport(12) gives "/v2/sports/12".
 */
package com.torrodex.coach.sportstrackingdata.entities

import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey

object ReferentialFormatter {

    /**
     * Templates with %s take String ids as they are, while templates with %d take integer ids, and
     * String.format throws if an argument does not fit its conversion.
     */
    private const val activityFormat = "/v2/activities/%s"
    private const val challengeFormat = "/v2/global_challenges/%s"
    private const val connectorFormat = "/v2/connectors/%d"
    private const val dataTypeFormat = "/v2/datatypes/%d"
    private const val deviceFormat = "/v2/user_devices/%s"
    private const val equipmentFormat = "/v2/user_equipments/%d"
    private const val firmwareFormat = "/v2/firmware/%d"
    private const val modelFormat = "/v2/device_models/%d"
    private const val poiCategoryFormat = "/v2/poi_categories/%d"
    private const val sportFormat = "/v2/sports/%d"
    private const val storageKeyFormat = "/v2/storage_keys/%d"
    private const val userFormat = "/v2/users/%s"
    private const val userProgramFormat = "/v2/user_programs/%s"
    private const val userSessionFormat = "/v2/user_sessions/%s"

    /**
     * String ids are put in as given, so "abc" yields "/v2/activities/abc".
     */
    fun formatActivityId(activityId: String?) = activityId?.let { String.format(activityFormat, it) }
    fun formatConnector(connectorId: Int?) = connectorId?.let { String.format(connectorFormat, it) }
    /**
     * A Short id still fits the %d template, so 7 becomes "/v2/datatypes/7".
     */
    fun formatDataType(metricId: Short?) = metricId?.let { String.format(dataTypeFormat, it) }
    fun formatDevice(deviceId: String?) = deviceId?.let { String.format(deviceFormat, it) }
    fun formatEquipment(equipmentId: Int?) = equipmentId?.let { String.format(equipmentFormat, it) }
    fun formatFirmware(firmwareId: Int?) = firmwareId?.let { String.format(firmwareFormat, it) }
    fun formatGlobalChallenge(challengeId: String?) = challengeId?.let { String.format(challengeFormat, it) }
    fun formatModel(modelId: Int?) = modelId?.let { String.format(modelFormat, it) }
    fun formatPointOfInterestCategory(categoryId: Int?) = categoryId?.let { String.format(poiCategoryFormat, it) }
    fun formatSport(sportId: Int?) = sportId?.let { String.format(sportFormat, it) }
    /**
     * Only the key's id property goes into the path, not the key itself.
     */
    fun formatStorageKey(storageKey: StorageKey?) = storageKey?.let { String.format(storageKeyFormat, it.id) }
    fun formatUser(userId: String?) = userId?.let { String.format(userFormat, it) }
    fun formatUserProgram(userProgramId: String?) = userProgramId?.let { String.format(userProgramFormat, it) }
    fun formatUserSession(userSessionId: String?) = userSessionId?.let { String.format(userSessionFormat, it) }
}
