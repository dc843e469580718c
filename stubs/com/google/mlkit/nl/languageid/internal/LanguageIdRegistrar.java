package com.google.mlkit.nl.languageid.internal;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for ML Kit language-id's component registrar (not served). The app's manifest names it in
 * MlKitComponentDiscoveryService, as the library's manifest would.
 */
public final class LanguageIdRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(LanguageIdentifierImpl.Factory.class)
                .add(Dependency.required(ExecutorSelector.class))
                .factory(c -> new LanguageIdentifierImpl.Factory(c.get(ExecutorSelector.class))).build());
    }
}
