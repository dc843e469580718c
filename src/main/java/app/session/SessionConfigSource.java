/*
 * Common contract for a session settings source: an initialize step in Kotlin suspend form, then
 * getters for the enabled flag, the sampling rate and the restart timeout, each boxed so it can be
 * null.
 */
package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import time.SessionRestartTimeout;

public interface SessionConfigSource {
    Object initialize(Continuation<? super Unit> continuation);

    Boolean isSessionEnabled();

    Double getSamplingRate();

    SessionRestartTimeout getRestartTimeout();

}
