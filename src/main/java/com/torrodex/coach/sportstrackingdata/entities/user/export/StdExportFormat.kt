/*
 * Export formats, each paired with the string value it carries.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.export

enum class StdExportFormat(val rawValue: String) {
    JSON("json")
}
