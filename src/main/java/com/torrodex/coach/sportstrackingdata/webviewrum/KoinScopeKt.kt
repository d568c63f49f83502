/*
 * Picks the Koin scope for any ComponentCallbacks. The checks run in order: ConnectionProvider
 * first, then KoinScopeComponent, then KoinComponent, and finally the global KoinHolder
 * application. An object matching several types takes the first match. Also defines a scrambled
 * hash over any value.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.webviewrum

import android.content.ComponentCallbacks
import com.torrodex.coach.sportstrackingdata.connection2.ConnectionProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import org.koin.core.scope.Scope

public fun ComponentCallbacks.getKoinScope(): Scope = when (this) {
    is ConnectionProvider -> getConnection()
    is KoinScopeComponent -> scope
    is KoinComponent -> getKoin().scopeRegistry.rootScope
    else -> KoinHolder.getKoinApplication().scopeRegistry.rootScope
}

// A null receiver hashes as 0 before mixing
val Any?.typeHash : Int
    get() = mixHash(hashCode())

// Scrambles the hash code: multiply, rotate left by 15, multiply
fun mixHash(hashCode: Int): Int {
    // Int multiplication wraps on overflow. Zero maps to zero, so a null receiver's typeHash is 0.
    var h = (hashCode * -0x3361d2af).rotateLeft(15)
    return (h * 0x1b873593)
}
