package com.torrodex.coach.sportstrackingdata.oq

/**
 * A configuration command's result, typed by its request and its response; StorageKeyMapFunction's
 * listener takes only values of this type.
 */
interface ConfigResult<Request, Response>
