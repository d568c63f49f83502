/*
 * Dagger factory that passes the BaseActivity held by its InstanceFactory to zendesk.belvedere.c.a
 * and returns that call's result; ChatModule caches it with DoubleCheck.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class BelvedereComponentProvider
implements Factory {
    public final Provider<BaseActivity> componentProvider;

    public BelvedereComponentProvider(InstanceFactory provider) {
        this.componentProvider = provider;
    }

    @Override
    public final Object get() {
        return zendesk.belvedere.c.a(this.componentProvider.get());
    }
}
