/*
 * Groups five display strings: title, msg, positive, negative and errorMsg. Each one defaults to
 * the empty string.
 */
package com.torrodex.coach.sportstrackingdata.data

data class PermissionData(val title: String = "",
                          val msg: String = "",
                          val positive: String = "",
                          val negative: String = "",
                          val errorMsg: String = "")
