/*
 * Declares fetchConfigs, which takes local overrides plus a success handler receiving a JSONObject
 * and a failure handler receiving a String, all in the Continuation-based form Kotlin uses for
 * suspend functions.
 */
package app.session;

import java.util.Map;

import org.json.JSONObject;

import app.functional.BiFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigFetcher {
    Object fetchConfigs(Map<String, String> localOverrides, BiFunction<? super JSONObject, ? super Continuation<? super Unit>, ?> onSuccess, BiFunction<? super String, ? super Continuation<? super Unit>, ?> onFailure, Continuation<? super Unit> continuation);

}
