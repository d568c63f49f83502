package com.torrodex.coach.sportstrackingdata.formatting

import org.koin.core.parameter.ParametersHolder

/** Packs this value into the parameters handed to a Koin definition, as StringFormatter.format does. */
fun Any?.stringify(): ParametersHolder = StringFormatter.format(this)
