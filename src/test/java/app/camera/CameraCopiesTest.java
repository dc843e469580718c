/*
 * Robolectric tests for small camera helpers in CameraUtils and CameraConfigUtils and for a few
 * camera value classes. Each test builds its inputs directly, calls one helper or constructor, and
 * checks the return value, the argument it changed or the exception it throws. No test depends on
 * another or on camera hardware.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureResult;
import android.view.Surface;

import androidx.camera.camera2.internal.Camera2CameraCaptureResult;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.TagBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCaptureResult;

import java.util.HashMap;
import java.util.concurrent.Executor;

import app.util.CameraUtils;
import services.ServiceKey;

@RunWith(RobolectricTestRunner.class)
public class CameraCopiesTest {

    @Test
    public void namesAndArithmeticHelpers() {
        // An AE state code with a name maps to it; code 9 yields the four-letter string "null"
        // rather than an exception.
        assertEquals("FLASH_REQUIRED", CameraConfigUtils.aeStateName(4));
        assertEquals("null", CameraConfigUtils.aeStateName(9));
        assertEquals("RELEASED", CameraUtils.internalStateName(8));
        // These lookups differ from aeStateName: a code with no entry throws NullPointerException
        // instead of returning a string.
        assertThrows(NullPointerException.class, () -> CameraUtils.internalStateName(0));
        assertThrows(NullPointerException.class, () -> CameraUtils.timeBaseName(3));
        assertThrows(NullPointerException.class, () -> CameraUtils.normalizeEnum(5));
        assertEquals(18f, CameraConfigUtils.lerp(5, 1, 2, 10), 0);
        assertTrue(CameraConfigUtils.isEven(-4));
        assertEquals(11, CameraUtils.scaleAndOffset(7, 3, 2, 1));
        // appendIntAndString both returns the text and writes into the builder it was given, so
        // the caller's "a" becomes "a1b".
        StringBuilder sb = new StringBuilder("a");
        assertEquals("a1b", CameraUtils.appendIntAndString(sb, 1, "b"));
        assertEquals("a1b", sb.toString());
    }

    @Test
    public void mappingHelpersKeyByTheirMarkerClass() {
        // Raw maps, since the helper takes untyped maps; the anonymous provider is both the mapped
        // value and the marker argument.
        HashMap map = new HashMap();
        services.ServiceProvider mapped = new services.ServiceProvider() { };
        CameraUtils.addInterfaceMapping(mapped, map, mapped, new HashMap());
        // The entry is keyed by ServiceKey.class, not by the provider's own class, so lookups must
        // use that key.
        assertSame(mapped, map.get(ServiceKey.class));
        // A null first argument is not tolerated and surfaces as NullPointerException.
        assertThrows(NullPointerException.class, () -> CameraUtils.addInterfaceMapping(null, map, mapped, map));
    }

    @Test
    public void overrideOptionsWinWhenMerging() {
        Config.Option<String> name = Config.Option.create("name", String.class);
        Config.Option<String> kept = Config.Option.create("kept", String.class);
        MutableOptionsBundle base = MutableOptionsBundle.create();
        base.insertOption(name, "base");
        base.insertOption(kept, "base");
        MutableOptionsBundle override = MutableOptionsBundle.create();
        override.insertOption(name, "override");

        // Argument order matters: the first bundle overrides the second for options both hold
        // ("name"), while options only in the base ("kept") survive.
        Config merged = CameraUtils.mergeConfigs(override, base);
        assertEquals("override", merged.retrieveOption(name));
        assertEquals("base", merged.retrieveOption(kept));
        // Two nulls give an empty config, and a null base gives the override's options alone, so
        // callers need not check for null first.
        assertTrue(CameraUtils.mergeConfigs(null, null).listOptions().isEmpty());
        assertEquals("override", CameraUtils.mergeConfigs(override, null).retrieveOption(name));
    }

    @Test
    public void optionsAreReadWithFallback() {
        Executor fallback = Runnable::run;
        Executor set = r -> { };
        MutableOptionsBundle bundle = MutableOptionsBundle.create();
        // Without BACKGROUND_EXECUTOR in the bundle the fallback is returned; once it is inserted,
        // the stored executor wins.
        assertSame(fallback, CameraUtils.resolveExecutor(() -> bundle, fallback));
        bundle.insertOption(BackgroundExecutorOption.BACKGROUND_EXECUTOR, set);
        assertSame(set, CameraUtils.resolveExecutor(() -> bundle, fallback));

        bundle.insertOption(TargetConfig.TARGET_NAME, "Preview-1");
        // resolveTargetOption returns its argument unchanged, so getTargetName sees the raw
        // TARGET_NAME value and never uses the "none" default.
        TargetConfig<Object> target = new TargetConfig<Object>() {
            public Config getConfig() {
                return bundle;
            }

            public String resolveTargetOption(String str) {
                return str;
            }
        };
        assertEquals("Preview-1", CameraConfigUtils.getTargetName(target, "none"));
    }

    @Test
    public void zoomStateEqualsAnyZoomStateWithTheSameValues() {
        ImmutableZoomState state = new ImmutableZoomState(2f, 8f, 1f, 0.5f);
        ZoomState other = new ZoomState() {
            public float getZoomRatio() {
                return 2f;
            }

            public float getMaxZoomRatio() {
                return 8f;
            }

            public float getMinZoomRatio() {
                return 1f;
            }

            public float getLinearZoom() {
                return 0.5f;
            }
        };
        // equals compares values against any ZoomState implementation, not only
        // ImmutableZoomState, so the anonymous one with equal numbers counts as equal.
        assertTrue(state.equals(other));
        assertEquals(state.hashCode(), new ImmutableZoomState(2f, 8f, 1f, 0.5f).hashCode());
        // A change in any one field, here linearZoom from 0.5 to 0.25, breaks equality.
        assertNotEquals(state, new ImmutableZoomState(2f, 8f, 1f, 0.25f));
        // The exact toString text is pinned, field order included.
        assertEquals("ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0, minZoomRatio=1.0, linearZoom=0.5}", state.toString());
    }

    @Test
    public void surfaceIsReleasedWhateverTheResult() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // The release happens even with a null result, so the Surface is invalid afterwards
        // whatever the outcome was.
        new SurfaceReleaser(surface, texture).accept(null);
        assertFalse(surface.isValid());
    }

    @Test
    public void captureInfoComesFromTheCamera2Result() {
        // The shadow lets the test put SENSOR_TIMESTAMP = 42 into a CaptureResult that has no
        // device behind it.
        CaptureResult result = ShadowCaptureResult.newCaptureResult();
        ((ShadowCaptureResult) Shadow.extract(result)).set(CaptureResult.SENSOR_TIMESTAMP, 42L);
        TagBundle tags = TagBundle.emptyBundle();
        CameraControlAdapter info = new CameraControlAdapter(new Camera2CameraCaptureResult(tags, result));
        // The adapter hands back the same TagBundle instance and reads the timestamp from the
        // camera2 result; rotation defaults to 0.
        assertSame(tags, info.getTagBundle());
        assertEquals(42L, info.getTimestamp());
        assertEquals(0, info.getRotationDegrees());
    }
}
