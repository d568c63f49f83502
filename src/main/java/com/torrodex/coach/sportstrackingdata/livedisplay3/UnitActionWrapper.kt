package com.torrodex.coach.sportstrackingdata.livedisplay3

// Wraps an action in a function that runs it when invoked
class UnitActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
