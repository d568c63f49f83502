/*
 * Gson fills these fields from a version-2 manifest JSON, which describes a task through its files
 * and a sequence of steps. toTask builds a FirmwareV2 from the version number, estimate, file list
 * and sequence list. toAwsReleaseNotes and toInstructions each return an object only when both its
 * URL and its SHA-256 keys were present. Any lateinit field whose key is missing from the JSON
 * stays unset, and reading it throws. That holds for toTask, equals, hashCode and toString.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

internal class ManifestV2 : Manifest {

    /**
     * taskType is readable from outside, but only deserialization writes it.
     */
    @SerializedName("task_type")
    lateinit var taskType: String
        private set

    @SerializedName("task_version_number")
    private lateinit var taskVersionNumber: String

    @SerializedName("task_instructions_url")
    private var taskInstructionsUrl: String? = null

    @SerializedName("task_instructions_sha256")
    private var taskInstructionsSha256: String? = null

    @SerializedName("task_release_notes_url")
    private var taskReleaseNotesUrl: String? = null

    @SerializedName("task_release_notes_sha256")
    private var taskReleaseNotesSha256: String? = null

    /**
     * Stays 0 when task_estimated_time_seconds is absent.
     */
    @SerializedName("task_estimated_time_seconds")
    private var estimatedTimeSeconds: Int = 0

    /**
     * Must be present in the JSON, because toTask, equals and hashCode read it unconditionally.
     */
    @SerializedName("task_files")
    private lateinit var taskFiles: List<TaskFile>

    @SerializedName("task_sequence")
    private lateinit var taskSequences: List<TaskSequence>

    /**
     * Passes the deserialized lists themselves into FirmwareV2 without copying them. It throws if
     * task_version_number, task_files or task_sequence was missing.
     */
    fun toTask() = FirmwareV2(
            estimatedTimeS = estimatedTimeSeconds,
            firmwareVersion = taskVersionNumber,
            taskFiles = taskFiles,
            taskSequences = taskSequences)

    /**
     * Needs both release-notes keys. If either is null, the result is null rather than an
     * AwsReleaseNotes with a missing value.
     */
    fun toAwsReleaseNotes(): AwsReleaseNotes? {
        val taskReleaseNotesUrl = taskReleaseNotesUrl ?: return null
        val taskReleaseNotesSha256 = taskReleaseNotesSha256 ?: return null

        return AwsReleaseNotes(taskReleaseNotesUrl, taskReleaseNotesSha256)
    }

    /**
     * Follows the same all-or-nothing rule for the two instruction keys. The locals give non-null
     * smart casts.
     */
    fun toInstructions(): FirmwareInstructions? {
        val taskInstructionsUrl = taskInstructionsUrl ?: return null
        val taskInstructionsSha256 = taskInstructionsSha256 ?: return null

        return FirmwareInstructions(taskInstructionsUrl, taskInstructionsSha256)
    }

    /**
     * Compares every field. The two lists compare element by element through the equals methods of
     * TaskFile and TaskSequence.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ManifestV2 -> false
        taskType != other.taskType -> false
        taskVersionNumber != other.taskVersionNumber -> false
        taskInstructionsUrl != other.taskInstructionsUrl -> false
        taskInstructionsSha256 != other.taskInstructionsSha256 -> false
        taskReleaseNotesUrl != other.taskReleaseNotesUrl -> false
        taskReleaseNotesSha256 != other.taskReleaseNotesSha256 -> false
        estimatedTimeSeconds != other.estimatedTimeSeconds -> false
        taskFiles != other.taskFiles -> false
        taskSequences != other.taskSequences -> false
        else -> true
    }

    /**
     * Covers the same nine fields as equals. Null strings add 0, and the list hashes come from
     * their elements.
     */
    override fun hashCode(): Int {
        var result = taskType.hashCode()
        result = result * 31 + taskVersionNumber.hashCode()
        result = result * 31 + (taskInstructionsUrl?.hashCode() ?: 0)
        result = result * 31 + (taskInstructionsSha256?.hashCode() ?: 0)
        result = result * 31 + (taskReleaseNotesUrl?.hashCode() ?: 0)
        result = result * 31 + (taskReleaseNotesSha256?.hashCode() ?: 0)
        result = result * 31 + estimatedTimeSeconds.hashCode()
        result = result * 31 + taskFiles.hashCode()
        result = result * 31 + taskSequences.hashCode()
        return result
    }

    override fun toString() = "ManifestV2(taskType=$taskType," +
            " taskTypeVersionNumber=$taskVersionNumber," +
            " taskInstructionsUrl=$taskInstructionsUrl," +
            " taskInstructionsSha256=$taskInstructionsSha256," +
            " taskReleaseNotesUrl=$taskReleaseNotesUrl," +
            " taskReleaseNotesSha256=$taskReleaseNotesSha256," +
            " estimatedTimeS=$estimatedTimeSeconds," +
            " taskFiles=$taskFiles, taskSequences=$taskSequences)"
}
