package com.torrodex.coach.sportstrackingdata.binding;

import com.torrodex.coach.sportstrackingdata.definition.FactoryDefinition;
import com.torrodex.coach.sportstrackingdata.factory.RegisteredFactory;
import com.torrodex.coach.sportstrackingdata.registry.FactoryRegistry;

public final class EventSourceFactory {

    /**
     * Wraps the definition and registers it before returning. The returned object is the same
     * instance the registry holds.
     */
    public static RegisteredFactory create(
            FactoryDefinition definition,
            FactoryRegistry registry
    ) {
        final RegisteredFactory beanDefinition = new RegisteredFactory<>(definition);
        registry.registerFactory(beanDefinition);
        return beanDefinition;
    }
}
