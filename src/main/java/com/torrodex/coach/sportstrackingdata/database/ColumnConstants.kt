package com.torrodex.coach.sportstrackingdata.database

import android.provider.BaseColumns

/**
 * SQL columns common constants
 */
object ColumnConstants : BaseColumns
