package com.torrodex.coach.sportstrackingdata.client

/** Firebase's entry point (the object its Kotlin extensions hang on), under the name this code uses. */
typealias ClientHolder = com.google.firebase.Firebase
