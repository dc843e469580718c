package androidx.fragment.app;

import telemetry.ModelCallback;
import telemetry.TranslateEvent;

/**
 * Stands in for ML Kit translate's event logger (not served), which the minified build put in this
 * package; events are not sent.
 */
public final class f0_2 {
    public Object p(ModelCallback callback) {
        return callback;
    }

    public void l(Object event, TranslateEvent type) {
    }
}
