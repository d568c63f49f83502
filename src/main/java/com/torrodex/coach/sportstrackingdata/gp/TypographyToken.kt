package com.torrodex.coach.sportstrackingdata.gp

/**
 * Token representing different levels of hierarchy in typography.
 */
interface TypographyToken
