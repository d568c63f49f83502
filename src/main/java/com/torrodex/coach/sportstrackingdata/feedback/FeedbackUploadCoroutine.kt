/*
 * Uploads feedback text as a new file in a Firebase Storage Feedbacks folder, then emits whether
 * the upload succeeded. The file starts with a header giving the platform, a fixed app version and
 * the OS release.
 */
package com.torrodex.coach.sportstrackingdata.feedback

import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import java.util.Date

suspend fun FlowCollector<Boolean>.uploadFeedback(feedbackText: String) {
    val bucketUrl = "gs://feedback-storage.example"
    Firebase.storage(bucketUrl).reference.child("Feedbacks").also {
        val dateMillis = Date().time
        // Current epoch milliseconds keep names unique unless two uploads fall in the same
        // millisecond.
        val fileName = "feedback_android_$dateMillis.txt"
        val osVersion = Build.VERSION.RELEASE
        val deviceInfos = "Platform: Android \n" +
                "App version 2.5.6 \n" +
                "OS version: $osVersion\n".plus(
                    "\n \n \n"
                )
        val bytes = (deviceInfos + feedbackText).toByteArray()
        val task = it.child(fileName).putBytes(bytes)
        try {
            task.await()
        } catch (e: Exception) {
            // On failure only false is emitted, and the early return skips the true emit.
            emit(false)
            e.printStackTrace()
            return
        }
        try {
            emit(true)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
