package com.torrodex.coach.sportstrackingdata.tk

import androidx.work.WorkManager as TaskScheduler

/**
 * Holds the TaskScheduler instance passed in.
 */
class WorkManagerHolder(val workManager: TaskScheduler)
