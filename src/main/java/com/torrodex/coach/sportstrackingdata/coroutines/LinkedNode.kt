package com.torrodex.coach.sportstrackingdata.coroutines

/**
 * A node of the coroutines' linked lists; a node taken out of its list is wrapped in [Removed].
 */
open class LinkedNode
