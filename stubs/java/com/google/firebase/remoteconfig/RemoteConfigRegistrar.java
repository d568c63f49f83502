// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the Maven registry
// here). Registers RemoteConfigComponent with FirebaseApp (needs the manifest meta-data entry
// "com.google.firebase.components:" + this class's name, with value
// com.google.firebase.components.ComponentRegistrar, inside the ComponentDiscoveryService entry).
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
            Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                .build());
    }
}
