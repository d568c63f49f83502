package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.base.BaseContainerActivity

/**
 * Base of the sign-in activity: a fragment container with its own component.
 */
abstract class ContainerActivity : BaseContainerActivity()
