package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.y4.MutablePreferences

class SessionCommitAlt {  suspend operator fun invoke(editor: MutablePreferences) {
    // Delegates the whole action to the editor's d.
    editor.d()
}
}
