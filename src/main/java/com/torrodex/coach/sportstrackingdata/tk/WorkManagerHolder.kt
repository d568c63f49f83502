package com.torrodex.coach.sportstrackingdata.tk

import com.torrodex.coach.sportstrackingdata.v6.TaskScheduler

/**
 * Holds the TaskScheduler instance passed in.
 */
class WorkManagerHolder(val workManager: TaskScheduler)
