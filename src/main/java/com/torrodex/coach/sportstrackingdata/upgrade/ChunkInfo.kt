package com.torrodex.coach.sportstrackingdata.upgrade

/** A chunk to send under its upgrade-package name: the same type as model.ChunkInfo. */
typealias ChunkInfo = com.torrodex.coach.sportstrackingdata.model.ChunkInfo
