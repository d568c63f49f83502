package com.torrodex.coach.sportstrackingdata.cu

/**
 * Maps a completed step's value to the task that follows it.
 */
interface ModelMapper {
    /**
     * value is the finished step's result; the returned task carries no value.
     */
    fun map(value: Any): LocationTask<Nothing?>
}
