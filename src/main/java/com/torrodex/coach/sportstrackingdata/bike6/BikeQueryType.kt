/*
 * Lists the kinds of bike query as enum constants, grouped by battery, display, driver and motor,
 * plus three LIVE_ constants. Each constant serves as its own identifier through EnumIdentifiable.
 */
package com.torrodex.coach.sportstrackingdata.bike6

import com.torrodex.coach.sportstrackingdata.identifier.EnumIdentifiable

enum class BikeQueryType:EnumIdentifiable<BikeQueryType> {
    GET_BATTERY_STATE_OF_CHARGE,
    GET_BATTERY_HEALTH_STATE,
    GET_BATTERY_MAX_DURATION,
    GET_BATTERY_CHARGE_CYCLE,
    GET_BATTERY_PRODUCTION_DATE_RAW,
    GET_BATTERY_MODEL_NAME,
    GET_BATTERY_FIRMWARE_HARDWARE_REVISION_RAW,
    GET_DISPLAY_TRACKING_NUMBER,
    GET_DISPLAY_LANGUAGE,
    GET_DISPLAY_TIME_RAW,
    GET_DRIVER_TOTAL_ODOMETER,
    GET_DRIVER_FIRMWARE_VERSION_RAW,
    GET_DRIVER_MODEL_NAME,
    GET_DRIVER_TRACKING_NUMBER_1,
    GET_DRIVER_TRACKING_NUMBER_2,
    GET_BIKE_SERIAL_NUMBER,
    GET_DRIVER_PROFILE_INFO,
    GET_DRIVER_MAX_SPEED_ALLOWED,
    GET_DRIVER_WHEEL_PERIMETER,
    GET_DRIVER_MAX_POWER_LIMIT,
    GET_DRIVER_MAX_ACCELERATION_LIMIT,
    GET_DRIVER_TORQUE_SENSOR_PRESENCE_RAW,
    GET_DRIVER_MANUFACTURER_NAME,
    GET_MOTOR_TEMPERATURE,
    LIVE_EVENTS_RAW,
    LIVE_FAST_SENSORS_RAW,
    LIVE_SLOW_SENSORS_RAW;



    /**
     * Returns the constant itself, so the enum is its own identifier type and needs no separate
     * key table.
     */
    override val identifier: BikeQueryType get() = this
}
