package com.google.mlkit.nl.translate;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Arrays;
import java.util.List;

import translatemodels.LanguageModel;
import translatemodels.ModelStore;

/**
 * Stands in for ML Kit translate's component registrar (not served). The app's manifest names it in
 * MlKitComponentDiscoveryService, as the library's manifest would: it registers the model store as the
 * RemoteModelManager of LanguageModel, and the translator parts TranslatorImpl.Factory holds.
 */
public final class NaturalLanguageTranslateRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(ModelStore.class).add(Dependency.required(Context.class))
                        .factory(c -> new ModelStore(c.get(Context.class))).build(),
                Component.intoSetBuilder(RemoteModelManager.RemoteModelManagerRegistration.class)
                        .add(Dependency.requiredProvider(ModelStore.class))
                        .factory(c -> new RemoteModelManager.RemoteModelManagerRegistration(LanguageModel.class, c.getProvider(ModelStore.class)))
                        .build(),
                Component.builder(TranslatorImpl.Factory.class)
                        .add(Dependency.required(ExecutorSelector.class))
                        .factory(c -> new TranslatorImpl.Factory(c.get(ExecutorSelector.class))).build());
    }
}
