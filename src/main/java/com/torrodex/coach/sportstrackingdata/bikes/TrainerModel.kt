/*
 * Lists three trainer models as plain constants that carry no data.
 */
package com.torrodex.coach.sportstrackingdata.bikes

enum class TrainerModel {
    EB100,
    ERGO900,
    ERGO920
}
