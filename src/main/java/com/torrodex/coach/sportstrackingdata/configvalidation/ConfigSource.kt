/*
 * Describes where configuration comes from: a Context paired with paths, or a raw string.
 */
package com.torrodex.coach.sportstrackingdata.configvalidation

import android.content.Context

sealed class ConfigSource {
    class ContextPaths(val context: Context, val paths: List<String>) : ConfigSource()
    class StringSource(val source: String) : ConfigSource()
}
