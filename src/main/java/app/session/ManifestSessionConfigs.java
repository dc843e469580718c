/*
 * Supplies session settings read once from the application's manifest meta-data. The constructor
 * loads the meta-data Bundle, using the flags-object API on Android 13 and later, and each getter
 * then looks up its own firebase_sessions_* key. A getter returns null when its key is absent, so
 * callers can fall back to another source. initialize has nothing to load and completes at once.
 */
package app.session;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.DurationKt;
import time.SessionRestartTimeout;
import kotlin.time.DurationUnit;

public final class ManifestSessionConfigs implements SessionConfigSource {
    /**
     * Never null: a manifest without meta-data yields Bundle.EMPTY, so the getters simply find no
     * keys.
     */
    public final Bundle metaData;

    @Override
    public Object initialize(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public ManifestSessionConfigs(Context context) {
        try {
            ApplicationInfo applicationInfo;
            Bundle metaData;
            // API 33 added the ApplicationInfoFlags overload and deprecated the int-flags one;
            // older releases use the int form.
            if (Build.VERSION.SDK_INT >= 33) {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }
            if (applicationInfo.metaData == null) {
                metaData = Bundle.EMPTY;
            } else {
                metaData = applicationInfo.metaData;
            }
            this.metaData = metaData;
        } catch (Throwable thrown) {
            // Failures such as the package not being found leave the constructor as they are, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Boolean isSessionEnabled() {
        if (this.metaData.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public SessionRestartTimeout getRestartTimeout() {
        SessionRestartTimeout sessionRestartTimeout;
        if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The manifest value is whole seconds; e.g. 1800 becomes a 30-minute Duration.
            sessionRestartTimeout = new SessionRestartTimeout(DurationKt.toDuration(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
        } else {
            sessionRestartTimeout = null;
        }
        return sessionRestartTimeout;
    }

    // Rethrows checked exceptions such as NameNotFoundException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
