/*
 * Adds registries depth-first, each before its own children; a registry met twice keeps its first
 * position.
 */
@file:JvmName("ScopeTreeUtil")

package com.torrodex.coach.sportstrackingdata.me0

fun flattenScopes(children: List<InstanceRegistry>, ordered: LinkedHashSet<InstanceRegistry>) {
    for (c in children) {
        ordered.add(c)
        flattenScopes(c.children, ordered)
    }
}
