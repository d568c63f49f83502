/*
 * Names the five kinds of configuration an AiaSdkConfiguration can carry in its type.
 */
package com.torrodex.coach.sportstrackingdata.aiaconfig

enum class ConfigurationType {
    LOGIN,
    ACCOUNT,
    MEMBERSHIP,
    NETWORK,
    ANALYTICS
}
