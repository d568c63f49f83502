package com.torrodex.coach.sportstrackingdata.lx

/**
 * The crash report model, as far as it is used here: f0.e.d.a.c, the details of one process of the
 * app (session, event, application, process details).
 */
abstract class f0 {
    abstract class e {
        abstract class d {
            abstract class a {
                /**
                 * t extends this and answers b() with the pid it was built with.
                 */
                abstract class c {
                    /** The process id. */
                    abstract fun b(): Int
                }
            }
        }
    }
}
