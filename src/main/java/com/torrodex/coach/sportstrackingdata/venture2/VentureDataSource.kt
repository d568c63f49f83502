package com.torrodex.coach.sportstrackingdata.venture2

import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository

/**
 * Holds the local repository shared by venture flow collectors.
 */
public class VentureDataSource(
    public val localVentureRepository: LocalVentureRepository,
)
