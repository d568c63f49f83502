/*
 * Empties all stored preferences in the editor passed to it.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences

class SessionCommitAlt {  suspend operator fun invoke(editor: MutablePreferences) {
    editor.clear()
}
}
