// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served by the Maven
// registry here). The Kotlin entry point Firebase.storage(url).
package com.google.firebase.storage

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/** The storage of the bucket named by [url] ("gs://bucket") for the default app. */
fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage.getInstance(FirebaseApp.getInstance(), url)
