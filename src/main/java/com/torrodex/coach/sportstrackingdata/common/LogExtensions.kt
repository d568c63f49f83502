package com.torrodex.coach.sportstrackingdata.common

/**
 * Logs this text as an info message under the given tag, through LogHelper.
 */
fun String.logInfo(tag: String) = LogHelper.logInfo(tag, this)

/**
 * Logs this text as an error message under the given tag, through LogHelper.
 */
fun String.logError(tag: String) = LogHelper.logError(tag, this)
