/*
 * Dagger factory that builds a new Picasso with Picasso.Builder for the Context held by its
 * InstanceFactory; ChatComponentImpl caches it with DoubleCheck, so each component has one
 * Picasso.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

public final class PicassoProvider
implements Factory {
    public final Provider<Context> contextProvider;

    public PicassoProvider(InstanceFactory provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new Picasso.Builder(context).build();
    }
}
