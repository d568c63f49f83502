package com.torrodex.coach.sportstrackingdata.chunk

/** A chunk to send under its chunk-package name: the same type as model.ChunkInfo. */
typealias ChunkInfo = com.torrodex.coach.sportstrackingdata.model.ChunkInfo
