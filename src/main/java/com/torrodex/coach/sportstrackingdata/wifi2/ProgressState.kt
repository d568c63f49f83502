package com.torrodex.coach.sportstrackingdata.wifi2

import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Sets the connection progress shown by this indicator to [progress], animated when [animated].
 */
internal fun CircularProgressIndicator.setState(progress: Int, animated: Boolean) {
    // This works on every API level, unlike ProgressBar.setProgress(int, boolean), which needs API
    // 24.
    setProgressCompat(progress, animated)
}
