/*
 * Singleton function returning the string as the hex package's trimTrailingNulls extension leaves
 * it.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import com.torrodex.coach.sportstrackingdata.hex.trimTrailingNulls as trimPadding

internal object TrimPaddingFunction : (String) -> String {
    override fun invoke(value: String) = value.trimPadding()
}
