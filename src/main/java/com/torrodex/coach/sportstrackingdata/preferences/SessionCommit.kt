/*
 * Removes every stored preference from the editor it is handed.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences

class SessionCommit {  suspend operator fun invoke(editor: MutablePreferences) {
    editor.clear()
}
}
