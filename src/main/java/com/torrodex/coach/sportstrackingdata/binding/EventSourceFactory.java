/*
 * Wraps a Koin bean definition in a single-instance factory, indexes that factory under the
 * definition's primary type in the given module, and returns the factory to the caller.
 */
package com.torrodex.coach.sportstrackingdata.binding;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class EventSourceFactory {

    public static <T> SingleInstanceFactory<T> create(
            BeanDefinition<T> definition,
            Module registry
    ) {
        final SingleInstanceFactory<T> beanDefinition = new SingleInstanceFactory<>(definition);
        registry.indexPrimaryType(beanDefinition);
        return beanDefinition;
    }
}
