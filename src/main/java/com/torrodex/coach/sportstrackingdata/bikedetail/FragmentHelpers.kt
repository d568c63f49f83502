/*
 * Holds two extensions. The first reads the host activity's view model creation extras, and the
 * second appends two strings and returns the builder's whole text.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun Fragment.requireCreationExtras(): CreationExtras {
    return this.requireActivity().defaultViewModelCreationExtras
}

fun StringBuilder.concat(str1: String, str2: String): String {
    append(str1)
    append(str2)
    return toString()
}
