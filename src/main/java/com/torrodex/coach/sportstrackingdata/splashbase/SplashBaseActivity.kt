package com.torrodex.coach.sportstrackingdata.splashbase

import com.torrodex.coach.sportstrackingdata.base.BaseContainerActivity

/**
 * Base of the splash activity: a fragment container with its own component.
 */
abstract class SplashBaseActivity : BaseContainerActivity()
