package com.torrodex.coach.sportstrackingdata.auth

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Holder] registered under [qualifier] (e.g. the login module's "loginBypassCaptcha"
 * holder) on first access to [container].
 */
class QualifiedValueComponent(qualifier: Qualifier?) : KoinComponent {

    /**
     * Resolved once, on first read, even when several threads read at once. A resolved value that
     * is not a Holder throws ClassCastException.
     */
    val container: Holder<*> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopedInjectLazy(this, qualifier) { parametersOf() }.invoke() as Holder<*>
    }
}
