package com.torrodex.coach.sportstrackingdata.widgets

/**
 * The state of the messages a sheet host shows one at a time: Material3's snackbar host state,
 * under the name the sheet singletons use.
 */
typealias HostItem = androidx.compose.material3.SnackbarHostState
