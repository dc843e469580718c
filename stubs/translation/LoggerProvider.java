package translation;

import androidx.fragment.app.f0_2;

import telemetry.ModelRequest;

/**
 * Stands in for ML Kit translate's logger factory (not served).
 */
public final class LoggerProvider {
    public f0_2 create(ModelRequest request) {
        return new f0_2();
    }
}
