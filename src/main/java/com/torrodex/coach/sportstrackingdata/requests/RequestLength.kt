package com.torrodex.coach.sportstrackingdata.requests

/** How long a message stays on screen (Short, Long, Indefinite): Material3's snackbar duration. */
typealias RequestLength = androidx.compose.material3.SnackbarDuration
