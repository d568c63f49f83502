package com.torrodex.coach.sportstrackingdata.contextserviceimpl

import android.content.Context
import com.torrodex.coach.sportstrackingdata.contextservice.ContextService

/**
 * The one ContextService of the process, over the application context.
 */
class ContextServiceImpl private constructor(val context: Context) : ContextService {

    companion object {
        /**
         * Volatile, so the instance built under the lock is seen by threads that skip the lock.
         */
        @Volatile
        private var instance: ContextServiceImpl? = null

        /** The instance, built on the first call from context's application context. */
        @JvmStatic
        fun getInstance(context: Context): ContextServiceImpl = instance ?: synchronized(this) {
            // Only the application context is kept. Later calls ignore their context argument.
            instance ?: ContextServiceImpl(context.applicationContext).also { instance = it }
        }
    }
}
