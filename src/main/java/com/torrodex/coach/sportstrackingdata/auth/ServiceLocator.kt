/*
 * Koin component whose Android Context is resolved by ServiceResolver on first access, once, under
 * a lock.
 */
package com.torrodex.coach.sportstrackingdata.auth

import android.content.Context
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import kotlin.LazyThreadSafetyMode

internal class ServiceLocator: KoinComponent {
    internal val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, ValueSupplier()))
    override fun getKoin(): Koin = super.getKoin()
}
