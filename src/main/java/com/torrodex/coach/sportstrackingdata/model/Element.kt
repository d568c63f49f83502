package com.torrodex.coach.sportstrackingdata.model

/**
 * An element (event or log record) that an element writer serializes and stores.
 */
interface Element
