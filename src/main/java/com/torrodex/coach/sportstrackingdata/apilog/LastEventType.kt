/*
 * Kind of a listed event; its ordinal is EventAdapter's view type.
 */
package com.torrodex.coach.sportstrackingdata.apilog

enum class LastEventType {
    ANALYTICS, API
}
