package com.torrodex.coach.sportstrackingdata.ry

/**
 * Carries out requests on the calling thread, so a request is done when handle() returns;
 * shared is the one handler the callers use.
 */
class RequestHandler {

    /**
     * Anything execute() throws reaches the caller of handle().
     */
    fun handle(request: Request) {
        request.execute()
    }

    companion object {
        @JvmField
        val shared = RequestHandler()
    }
}
