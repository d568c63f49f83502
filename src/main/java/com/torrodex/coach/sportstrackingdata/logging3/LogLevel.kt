/*
 * Severities ranked by declaration order, which Logger uses to filter, so reordering changes
 * filtering.
 */
package com.torrodex.coach.sportstrackingdata.logging3

enum class LogLevel {
    DEBUG, INFO, WARNING, ERROR, NONE,
}
