package com.torrodex.coach.sportstrackingdata.bluetooth2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.coach.sportstrackingdata.units.Watts
import java.math.BigDecimal
import java.math.MathContext

/**
 * Reports a non-fatal failure of the bike connection to Crashlytics.
 */
internal fun FirebaseCrashlytics.report(throwable: Throwable) = recordException(throwable)

/**
 * The power divided by [divisor] (decimal division, 16 significant digits).
 */
internal operator fun Watts.div(divisor: BigDecimal): Watts = Watts(value.divide(divisor, MathContext.DECIMAL64))

/**
 * The distance multiplied by [factor].
 */
internal operator fun Metres.times(factor: BigDecimal): Metres = Metres(value.multiply(factor))
