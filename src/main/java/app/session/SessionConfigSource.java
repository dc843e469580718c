package app.session;

import core.Unit;
import coroutines.Continuation2;
import time.SessionRestartTimeout;

/**
 * Boxed return types let a source report a setting it does not define as null.
 */
public interface SessionConfigSource {
    Object initialize(Continuation2<? super Unit> continuation);

    Boolean isSessionEnabled();

    Double getSamplingRate();

    SessionRestartTimeout getRestartTimeout();

}
