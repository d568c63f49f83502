/*
 * Turns a job message that Gson has already deserialized into a JobUpdate. Gson fills timeStamp
 * and execution from the message. toJobUpdate then reads the manifest version from the execution's
 * job document and parses the raw manifest JSON again with the matching class, ManifestV1 or
 * ManifestV2. A missing execution, a missing document or any other version yields null.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

internal class JobUpdateParser : UpdateResponse {
    /**
     * Stays 0 when the message has no timeStamp field, and that 0 is copied into the JobUpdate.
     */
    @SerializedName("timeStamp")
    private val timeStamp: Long = 0

    @SerializedName("execution")
    private val execution: JobExecution? = null

    /**
     * Whenever the document has version 1 or 2, the execution must also carry a jobId, because the
     * !! throws NullPointerException otherwise.
     */
    fun toJobUpdate(): JobUpdate? {
        // If execution or jobDocument is null, the subject is null, which falls to else and
        // returns null.
        return when(execution?.jobDocument?.manifestVersion) {
            // Version 1: taskType comes from the manifest's operation, and there are no release
            // notes, so that field is null.
            1 -> {
                // The when subject does not smart-cast execution or jobDocument, so this let chain
                // unwraps them again; once version 1 has matched, both are non-null here.
                execution?.let { execution ->
                    execution.jobDocument?.let { jobDocument ->
                        Gson().fromJson(jobDocument.manifestJson, ManifestV1::class.java).let { manifest ->
                            JobUpdate(
                                timeStamp = this.timeStamp,
                                jobId = execution.jobId!!,
                                manifestVersion = jobDocument.manifestVersion,
                                taskType = manifest.operation,
                                firmware = manifest.toFirmware(),
                                instructions = manifest.toUpgradeInstructions(),
                                releaseNotes = null
                            )
                        }
                    }
                }
            }

            // Version 2: taskType, firmware from toTask, instructions and release notes all come
            // from ManifestV2.
            2 -> {
                execution?.let { execution ->
                    execution.jobDocument?.let { jobDocument ->
                        Gson().fromJson(jobDocument.manifestJson, ManifestV2::class.java).let { manifest ->
                            JobUpdate(
                                timeStamp = this.timeStamp,
                                jobId = execution.jobId!!,
                                manifestVersion = jobDocument.manifestVersion,
                                taskType = manifest.taskType,
                                firmware = manifest.toTask(),
                                instructions = manifest.toInstructions(),
                                releaseNotes = manifest.toAwsReleaseNotes()
                            )
                        }
                    }
                }
            }

            else -> {
                null
            }
        }
    }
}
