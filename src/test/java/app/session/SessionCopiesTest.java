/*
 * Robolectric tests for the session settings classes. ManifestSessionConfigs reads three optional
 * entries from the application's manifest metadata and reports each missing one as null.
 * SessionConfigs is compared as a plain value of five fields.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

@RunWith(RobolectricTestRunner.class)
public class SessionCopiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestSettingsAreReadOrReportedUnset() {
        // The test app has no such metadata, so every getter returns null, meaning the setting was
        // not given.
        ManifestSessionConfigs unset = new ManifestSessionConfigs(app);
        assertNull(unset.isSessionEnabled());
        assertNull(unset.getSamplingRate());
        assertNull(unset.getRestartTimeout());
        // initialize does nothing with its argument here and returns Unit.
        assertEquals(Unit.INSTANCE, unset.initialize(null));

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putDouble("firebase_sessions_sampling_rate", 0.25);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 1800);
        // Sets metadata on the package info Robolectric serves, before a new reader is built,
        // since the reader takes its values on construction.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        ManifestSessionConfigs set = new ManifestSessionConfigs(app);
        assertEquals(Boolean.FALSE, set.isSessionEnabled());
        assertEquals(0.25, set.getSamplingRate(), 0);
        // The timeout is stored as seconds: 1800 s comes back as a 30-minute Duration.
        assertEquals(DurationKt.toDuration(30, DurationUnit.MINUTES), set.getRestartTimeout().rawValue);
    }

    @Test
    public void valuesCompareFieldByField() {
        // Two instances with equal fields are equal and hash alike, a null cacheDuration included.
        SessionConfigs a = new SessionConfigs(true, 0.5, 60, null, 7L);
        SessionConfigs b = new SessionConfigs(true, 0.5, 60, null, 7L);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing only cacheDuration from null to 1 breaks equality.
        assertNotEquals(a, new SessionConfigs(true, 0.5, 60, 1, 7L));
        // toString lists the fields by name in constructor order.
        assertEquals("SessionConfigs(sessionEnabled=true, sessionSamplingRate=0.5, sessionRestartTimeout=60,"
                + " cacheDuration=null, cacheUpdatedTime=7)", a.toString());
    }
}
