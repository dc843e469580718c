/*
 * Holds four untyped slots whose meaning depends on the constructor used: object pools, a
 * dependency graph for topological ordering, a lexical scope chain for script evaluation, a set of
 * providers that builds an event scheduler, or a TranslateJni handle that later stores rapid
 * response file paths. Each method casts the slots to the types one constructor stores, so it
 * works only on instances built that way. In the scope form, lookup and isDefined walk the parent
 * chain through first, while define and assign write to the bindings map in third and skip names
 * that are keys in fourth.
 */
package app.translate.scope;

import android.content.Context;
import android.os.Build;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import options.ModelOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.core.util.Pools;

import com.google.mlkit.common.sdkinternal.ModelType;

import javax.inject.Provider;

import translate.ModelDirectories;
import translate.ModelResourceProvider;
import translate.TranslationController;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import script.Evaluator;
import script.Platform;
import script.Value;
import script.ValueArray;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import factory.ScopeFactory;

import logging.ErrorCode;
import telemetry.ModelRequest;
import telemetry.TranslateEvent;

public final class TranslationScope implements Provider {

    /**
     * Parent scope, context provider, pool or rapid response path, depending on the constructor;
     * the other three slots vary the same way.
     */
    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public TranslationScope() {
    }

    /**
     * Mode 1 builds dependency graph state: a pool of 10, an ArrayMap from node to its dependency
     * list, an ArrayList and a HashSet. Any other mode builds three pools of 256 and a 32-slot
     * Node array.
     */
    public TranslationScope(int mode) {
        if (mode != 1) {
            this.first = new Pools.SimplePool(256);
            this.second = new Pools.SimplePool(256);
            this.third = new Pools.SimplePool(256);
            this.fourth = new Node[32];
            return;
        }
        this.first = new Pools.SimplePool(10);
        this.second = new ArrayMap();
        this.third = new ArrayList();
        this.fourth = new HashSet();
    }

    /**
     * copyRapidResponseFiles reads model resources from this handle and later fills first to third
     * with paths, leaving fourth intact so it can run again.
     */
    public TranslationScope(TranslateJni translateJni) {
        this.fourth = translateJni;
    }

    /**
     * Starts with no local bindings and an empty map of names that define and assign skip, while
     * the parent and evaluator are shared.
     */
    public TranslationScope(TranslationScope parentScope, Evaluator evaluator) {
        this.third = new HashMap();
        this.fourth = new HashMap();
        this.first = parentScope;
        this.second = evaluator;
    }

    /**
     * The uptime clock is stored in fourth and read only by get().
     */
    public TranslationScope(Provider contextProvider, Provider eventStoreProvider, Provider schedulerConfigProvider) {
        Provider clockProvider = TimeModule_UptimeClockFactory.create();
        this.first = contextProvider;
        this.second = eventStoreProvider;
        this.third = schedulerConfigProvider;
        this.fourth = clockProvider;
    }

    /**
     * Returns null for a missing file, so the caller stores null rather than a path.
     */
    public static String pathIfExists(File file) {
        if (!file.exists()) {
            return null;
        }
        return file.getPath();
    }

    public final TranslationScope newChildScope() {
        return new TranslationScope(this, (Evaluator) this.second);
    }

    // Depth-first visit that appends a node after its dependencies and rejects cycles.
    public final void visitDependencies(Object node, ArrayList ordered, HashSet onPath) {
        // A node already ordered returns at once, so shared dependencies appear once. For A→B,
        // A→C, B→C the order is C, B, A; for A→B, B→A, visiting B reaches A while A is still on
        // the path and throws.
        if (ordered.contains(node)) {
            return;
        }
        if (onPath.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        onPath.add(node);
        // Nodes with no entry in the map yield null and are treated as leaves.
        ArrayList dependencies = (ArrayList) ((ArrayMap) this.second).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitDependencies(dependencies.get(i), ordered, onPath);
            }
        }
        // Leaving the path after the children are done keeps a node reached by two separate routes
        // from being taken for a cycle.
        onPath.remove(node);
        ordered.add(node);
    }

    public final Value evaluate(Value value) {
        return ((Evaluator) this.second).apply(this, value);
    }

    /**
     * Returns the last element's result, or NIL for an empty array; a Platform result is returned
     * at once and the remaining elements are skipped.
     */
    public final Value evaluateAll(ValueArray valueArray) {
        Value value = Value.NIL;
        Iterator keys = valueArray.keys();
        while (keys.hasNext()) {
            value = ((Evaluator) this.second).apply(this, valueArray.get(((Integer) keys.next()).intValue()));
            if (value instanceof Platform) {
                return value;
            }
        }
        return value;
    }

    /**
     * The nearest scope wins, so a child binding shadows the parent's; a miss at the root throws
     * IllegalArgumentException with the name.
     */
    public final Value lookup(String name) {
        if (((Map) this.third).containsKey(name)) {
            return (Value) ((Map) this.third).get(name);
        }
        TranslationScope parentScope = (TranslationScope) this.first;
        if (parentScope == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parentScope.lookup(name);
    }

    /**
     * Only this scope's map changes: a null value removes the local binding and leaves any parent
     * binding visible.
     */
    public final void define(String name, Value value) {
        if (((Map) this.fourth).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(name);
            return;
        }
        ((Map) this.third).put(name, value);
    }

    // Updates the nearest enclosing scope that already defines the name, else this one.
    public final void assign(String name, Value value) {
        // Writes here when the name is already local, there is no parent, or no scope in the chain
        // defines it; otherwise the parent repeats the test. With x only in the grandparent, the
        // child and parent delegate and the grandparent writes, applying its own fourth check.
        if (((Map) this.third).containsKey(name) || ((TranslationScope) this.first) == null || !isDefined(name)) {
            if (((Map) this.fourth).containsKey(name)) {
                return;
            }
            if (value == null) {
                ((Map) this.third).remove(name);
                return;
            }
            ((Map) this.third).put(name, value);
            return;
        }
        ((TranslationScope) this.first).assign(name, value);
    }

    /**
     * Walks the same chain as lookup but returns false instead of throwing at the root.
     */
    public final boolean isDefined(String name) {
        if (((Map) this.third).containsKey(name)) {
            return true;
        }
        TranslationScope parentScope = (TranslationScope) this.first;
        if (parentScope != null) {
            return parentScope.isDefined(name);
        }
        return false;
    }

    @Override
    public final Object get() {
        // All four providers are called before the version check, so the clock is obtained even
        // when it goes unused.
        Context context = (Context) ((Provider) this.first).get();
        EventStore eventStore = (EventStore) ((Provider) this.second).get();
        SchedulerConfig schedulerConfig = (SchedulerConfig) ((Provider) this.third).get();
        Clock clock = (Clock) ((Provider) this.fourth).get();
        // SDK 21 and newer use the JobScheduler, which takes no clock.
        if (Build.VERSION.SDK_INT >= 21) {
            return new JobInfoScheduler(context, eventStore, schedulerConfig);
        }
        // Below SDK 21 the AlarmManager scheduler is used, and it needs the clock.
        return new AlarmManagerScheduler(context, eventStore, clock, schedulerConfig);
    }

    public final ScopeFactory newScopeFactory() {
        return new ScopeFactory(this);
    }

    // Writes the rapid response configs for the language pair, then records the paths of those present in the given directory.
    public final void copyRapidResponseFiles(String directory, String sourceLanguage, String targetLanguage) {
        // fourth must hold the TranslateJni given to the single-argument constructor.
        ModelResourceProvider modelResourceProvider = ((TranslateJni) this.fourth).modelResources;
        File rapidResponseDir = modelResourceProvider.files.resolve(TranslationController.rapidResponseKey(sourceLanguage, targetLanguage), ModelType.TRANSLATE, false);
        String pairSuffix = ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage);
        // An IOException from preparing the directory or any write skips the later writes and
        // reports an error, but the method still goes on to record paths below.
        try {
            ModelDirectories.prepareDirectory(rapidResponseDir);
            String nmtConfig = modelResourceProvider.continuation.config.getString(String.format("nl_translate_rapid_response_nmt_%s", pairSuffix));
            ModelResourceProvider.writeFile(rapidResponseDir, String.format("nmt_rapid_response_%s.pb.bin", ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage)), nmtConfig);
            String pbmtConfig = modelResourceProvider.continuation.config.getString(String.format("nl_translate_rapid_response_pbmt_%s", pairSuffix));
            ModelResourceProvider.writeFile(rapidResponseDir, String.format("fallback_to_pb_%s.pb.bin", ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage)), pbmtConfig);
            String sttConfig = modelResourceProvider.continuation.config.getString(String.format("nl_translate_rapid_response_stt_%s", pairSuffix));
            ModelResourceProvider.writeFile(rapidResponseDir, String.format("stt_rapid_response_%s.pb.bin", ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage)), sttConfig);
        } catch (IOException unused) {
            // The reported request carries the language pair so the failure can be tied to it.
            ModelOptions modelOptions = new ModelOptions(6);
            modelOptions.sourceLanguage = sourceLanguage;
            modelOptions.targetLanguage = targetLanguage;
            ModelRequest modelRequest = modelOptions.build();
            modelResourceProvider.analytics.forRequest(modelRequest).report(ErrorCode.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, TranslateEvent.ON_DEVICE_TRANSLATOR_LOAD);
        }
        // Existence is checked under the directory argument, so each field is null for any file
        // absent there, whatever the writes above did.
        File nmtFile = new File(directory, String.format("nmt_rapid_response_%s.pb.bin", ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage)));
        File fallbackFile = new File(directory, String.format("fallback_to_pb_%s.pb.bin", ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage)));
        File sttFile = new File(directory, String.format("stt_rapid_response_%s.pb.bin", ModelResourceProvider.suffixFor(sourceLanguage, targetLanguage)));
        this.first = pathIfExists(nmtFile);
        this.second = pathIfExists(fallbackFile);
        this.third = pathIfExists(sttFile);
    }
}
