/*
 * Robolectric tests for TranslationScope, whose constructors each give it one of four jobs. With
 * an int it is a dependency graph walked dependencies first. With a parent and an evaluator it is
 * a script scope chain. With a TranslateJni it writes the rapid response files. With three
 * suppliers it builds a scheduler. Each test uses only one of these roles. It reads the generic
 * first, second and third fields, which hold each role's state.
 */
package app.translate.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.google.mlkit.common.sdkinternal.ModelType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import script.Platform;
import script.Value;
import script.ValueArray;
import translate.ModelResourceProvider;
import translate.TranslationController;

@RunWith(RobolectricTestRunner.class)
public class TranslationScopeTest {
    /**
     * Fresh folder per test; the writer test needs both a real folder and a plain file as model
     * roots.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dependencyWalkOrdersDependenciesFirstAndRejectsCycles() {
        // In graph form, second holds an ArrayMap from each node to the list of nodes it depends
        // on.
        TranslationScope graph = new TranslationScope(1);
        ArrayMap<Object, Object> edges = (ArrayMap<Object, Object>) graph.second;
        edges.put("A", new ArrayList<>(Arrays.asList("B", "C")));
        edges.put("B", new ArrayList<>(Arrays.asList("C")));
        ArrayList<Object> order = new ArrayList<>();
        // Worked example: A needs B and C, and B needs C. The post-order walk emits C once, then
        // B, then A; the visited set keeps C from being added twice.
        graph.visitDependencies("A", order, new HashSet());
        assertEquals(Arrays.asList("C", "B", "A"), order);
        // The edge C to A closes the loop A-B-C-A, so a fresh walk throws with the fixed message
        // instead of recursing forever.
        edges.put("C", new ArrayList<>(Arrays.asList("A")));
        RuntimeException e = assertThrows(RuntimeException.class, () -> graph.visitDependencies("A", new ArrayList(), new HashSet()));
        assertEquals("This graph contains cyclic dependencies", e.getMessage());
    }

    @Test
    public void scriptScopeDefinesLooksUpAssignsAndEvaluates() {
        Value one = new Value() {};
        Value two = new Value() {};
        Platform stop = new Platform();
        List<Value> evaluated = new ArrayList<>();
        // The evaluator records every value it is given and returns it unchanged, so the test can
        // see where evaluation stops.
        TranslationScope root = new TranslationScope(null, (scope, value) -> {
            evaluated.add(value);
            return value;
        });
        TranslationScope child = root.newChildScope();
        root.define("x", one);
        // Lookup walks up the parent chain: x defined in root is visible from child.
        assertSame(one, child.lookup("x"));
        // A name found nowhere in the chain throws IllegalArgumentException naming it.
        assertEquals("y is not defined", assertThrows(IllegalArgumentException.class, () -> child.lookup("y")).getMessage());
        // Assigning a name the parent already holds updates the parent's binding, not a new one in
        // child.
        child.assign("x", two);
        assertSame(two, root.lookup("x"));
        // Assigning a name defined nowhere creates it in the scope assigned to (child) only.
        child.assign("z", one);
        assertTrue(child.isDefined("z"));
        assertFalse(root.isDefined("z"));
        // Defining a name as null removes it, so isDefined turns false.
        child.define("z", null);
        assertFalse(child.isDefined("z"));

        // An empty array evaluates to Value.NIL.
        assertSame(Value.NIL, child.evaluateAll(new ValueArray()));
        // Evaluation stops at the first Platform value and returns it. Here "one" and then "stop"
        // are evaluated, and "two" never is.
        assertSame(stop, child.evaluateAll(new ValueArray(one, stop, two)));
        assertEquals(Arrays.asList(one, stop), evaluated);
    }

    @Test
    public void rapidResponseWriterWritesThreeFilesOrReportsTheFailure() throws Exception {
        // Config keys are built from model kind and language pair; the test supplies nmt, pbmt and
        // stt contents for en to es.
        Map<String, String> config = new HashMap<>();
        config.put("nl_translate_rapid_response_nmt_en_es", "nmt");
        config.put("nl_translate_rapid_response_pbmt_en_es", "pbmt");
        config.put("nl_translate_rapid_response_stt_en_es", "stt");
        List<Object> reports = new ArrayList<>();
        // Each report adds source language, target language, error code and event to one flat
        // list, so an empty list means no failure was reported.
        ModelResourceProvider.Analytics analytics = request -> (code, event) ->
                reports.addAll(Arrays.asList(request.options.sourceLanguage, request.options.targetLanguage, code, event));
        TranslateJni jni = new TranslateJni();
        jni.modelResources = new ModelResourceProvider(tmp.newFolder(), config, analytics);
        // The directory comes from the same provider the writer uses, under the key
        // rapidResponseKey gives for en and es.
        File dir = jni.modelResources.files.resolve(TranslationController.rapidResponseKey("en", "es"), ModelType.TRANSLATE, false);
        TranslationScope scope = new TranslationScope(jni);
        scope.copyRapidResponseFiles(dir.getPath(), "en", "es");
        // Written paths land in first, second and third; the third file holds the stt config text
        // as its bytes.
        assertEquals(new File(dir, "nmt_rapid_response_en_es.pb.bin").getPath(), scope.first);
        assertEquals(new File(dir, "fallback_to_pb_en_es.pb.bin").getPath(), scope.second);
        assertEquals("stt", new String(Files.readAllBytes(new File((String) scope.third).toPath())));
        assertEquals(Arrays.asList(), reports);

        // A plain file as the model root cannot hold the files to be written. The write fails, one
        // report of four values is made, and first is left null.
        jni.modelResources = new ModelResourceProvider(tmp.newFile(), config, analytics);
        scope.copyRapidResponseFiles(tmp.newFolder().getPath(), "en", "es");
        assertEquals(Arrays.asList("en", "es", logging.ErrorCode.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN,
                telemetry.TranslateEvent.ON_DEVICE_TRANSLATOR_LOAD), reports);
        assertNull(scope.first);
    }

    @Test
    public void schedulerFactoryPicksJobSchedulerOnModernSdk() {
        Context context = RuntimeEnvironment.getApplication();
        // Suppliers for context, a null second dependency and the default scheduler config; get()
        // picks JobInfoScheduler on the SDK Robolectric runs.
        TranslationScope factory = new TranslationScope(() -> context, () -> null,
                () -> SchedulerConfig.getDefault(TimeModule_UptimeClockFactory.uptimeClock()));
        assertTrue(factory.get() instanceof JobInfoScheduler);
    }
}
