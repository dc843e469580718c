package app.session;

import java.util.Map;

import org.json.JSONObject;

import app.functional.BiFunction;
import core.Unit;
import coroutines.Continuation2;

public interface SessionConfigFetcher {
    /**
     * Fetches remote configs; the parsed JSONObject goes to onSuccess, and a String goes to
     * onFailure.
     */
    Object fetchConfigs(Map<String, String> localOverrides, BiFunction<? super JSONObject, ? super Continuation2<? super Unit>, ?> onSuccess, BiFunction<? super String, ? super Continuation2<? super Unit>, ?> onFailure, Continuation2<? super Unit> continuation);

}
