/*
 * Resolves a component from a holder. A GeneratedComponent is cast to the requested class, and a
 * GeneratedComponentManager is unwrapped recursively through generatedComponent() until a
 * component is reached. Anything else throws IllegalStateException naming the holder's class. The
 * final cast throws ClassCastException when the component is not an instance of componentClass.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentLookup {

    public static Object findComponent(Class componentClass, Object componentHolder) {
        if (componentHolder instanceof GeneratedComponent) {
            return componentClass.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponentManager) {
            return findComponent(componentClass, ((GeneratedComponentManager) componentHolder).generatedComponent());
        }
        throw new IllegalStateException(
                String.format(
                        "Given component holder %s does not implement %s or %s",
                        componentHolder.getClass(),
                        GeneratedComponent.class,
                        GeneratedComponentManager.class));
    }
}
