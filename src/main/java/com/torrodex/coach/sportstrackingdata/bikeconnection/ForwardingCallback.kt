/*
 * Serves three callback interfaces, each entry point casting target to a different type, so an
 * instance works only for the entry point matching the object it was built with; any other call
 * throws ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.coach.sportstrackingdata.cu.c
import com.torrodex.coach.sportstrackingdata.cu.l
import com.torrodex.coach.sportstrackingdata.cu.m
import com.torrodex.coach.sportstrackingdata.nq.t2
import com.torrodex.coach.sportstrackingdata.nq.v2

/**
 * Callback shared by several sources; [target] is cast to whatever the
 * invoked entry point expects.
 */
internal class ForwardingCallback(
    private val target: Any
) : ActivityResultCallback<ActivityResult>, com.torrodex.coach.sportstrackingdata.ns.v.a<Any?>,
    c<Any?, Any?> {

    override fun onActivityResult(result: ActivityResult) {
        val component = target as DashboardEquipmentFragment

        // Any other result code, such as a cancelled request, leaves Bluetooth untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            component.activateBluetooth()
        }
    }

    override fun e(task: l<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as m<Any?>
        // On success the result goes to d; otherwise the exception goes to c only when non-null,
        // and the method returns null either way.
        if (task.isSuccessful) {
            source.d(task.result)
        } else if (task.exception != null) {
            source.c(task.exception)
        }
        return null
    }

    override fun invoke(p1: Any?) {
        val state = target as t2
        val listener = p1 as v2.c
        listener.w(state.m)
    }
}
