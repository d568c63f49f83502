/*
 * Defers the static call f on the held owner behind Kotlin's Function0, so it runs only when
 * invoke is called and returns its value.
 */
package com.torrodex.coach.sportstrackingdata.helpers;

import kotlin.jvm.functions.Function0;

public final class ActivityResultInvoker implements Function0 {
    public final androidx.activity.c owner;

    public ActivityResultInvoker(androidx.activity.c owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.c.f(owner);
    }
}
