package com.torrodex.coach.sportstrackingdata.tk

import androidx.work.WorkManager

/**
 * Holds the WorkManager instance passed in.
 */
class WorkManagerHolder(val workManager: WorkManager)
