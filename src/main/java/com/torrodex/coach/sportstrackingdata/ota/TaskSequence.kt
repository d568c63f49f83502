package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

/**
 * Sequence step listed in a [ManifestV2].
 *
 * @property [id] the identifier of the sequence step.
 * @property [successSequenceId] the step identifier followed on success.
 * @property [failureSequenceId] the step identifier followed on failure.
 */
class TaskSequence {

    /**
     * All fields are lateinit, so a step missing any of them throws from equals, hashCode or
     * toString.
     */
    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("task_type")
    private lateinit var taskType: String

    @SerializedName("task_target")
    private lateinit var taskTarget: String

    /**
     * These two ids refer to other steps by their id, which is how the sequence branches on
     * success or failure.
     */
    @SerializedName("success_sequence_id")
    private lateinit var successSequenceId: String

    @SerializedName("failure_sequence_id")
    private lateinit var failureSequenceId: String

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TaskSequence -> false
        id != other.id -> false
        taskType != other.taskType -> false
        taskTarget != other.taskTarget -> false
        successSequenceId != other.successSequenceId -> false
        failureSequenceId != other.failureSequenceId -> false
        else -> true
    }

    /**
     * Folds all five fields in the order equals compares them, each step multiplying by 31;
     * overflow simply wraps, which is harmless for hashing.
     */
    override fun hashCode() = (((id.hashCode() * 31 + taskType.hashCode()) * 31 +
            taskTarget.hashCode()) * 31 + successSequenceId.hashCode()) * 31 +
            failureSequenceId.hashCode()

    override fun toString() = "TaskSequence(id=$id, taskType=$taskType, taskTarget=$taskTarget," +
            " successSequenceId=$successSequenceId, failureSequenceId=$failureSequenceId)"
}
