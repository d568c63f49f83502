/*
 * Holds the in-app review prompt's flags and last display date; every flag defaults to false.
 */
package com.torrodex.coach.sportstrackingdata.review

data class InAppReviewPersistenceModel(
    val wasDisplayed: Boolean = false,
    val alreadyLiked : Boolean = false,
    val alreadyDisliked : Boolean = false,
    val notAllProcessWasFinished: Boolean = false,
    val latestDisplayDate: String = ""
)
