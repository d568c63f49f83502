/*
 * Names the IoT error kinds, each with a fixed message. The SDK_NOT_CONFIGURED message includes a
 * newline, so it prints on two lines.
 */
package com.torrodex.coach.sportstrackingdata.iot

enum class DktIoTError(val message: String) {
    AWS_GENERAL("Exception: A general exception occurred."),
    NO_DEVICE_FOUND("No device found for thing name"),
    MQTT_ILLEGAL_ARGUMENT("Illegal argument"),
    NO_SUBJECT_IN_USER_JWT("No userId in user token"),
    SDK_NOT_CONFIGURED("DktIoT has not been configured\n Please use DktIoT.configure() when app launches."),
    NO_USER_CONSENT("No user consent"),
    MQTT_DISCONNECTED("MQTT is disconnected");
}
