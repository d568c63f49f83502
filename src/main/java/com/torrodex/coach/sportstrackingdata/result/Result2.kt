package com.torrodex.coach.sportstrackingdata.result

/**
 * Outcome of a repository call: either a [Success] holding the value or an [ErrorResult] holding
 * the kind of failure.
 */
sealed class Result2<out T>

data class Success<out T>(val value: T) : Result2<T>()

/**
 * Nothing as type argument lets one ErrorResult stand for any Result2<T>.
 */
data class ErrorResult(val type: ErrorType) : Result2<Nothing>()
