/*
 * Static helpers for a camera layer: integer-code-to-name lookups, config merging and executor
 * lookup, plus small string and map helpers. Most lookups return the string "null" for unknown
 * codes, while internalStateName, timeBaseName and normalizeEnum throw NullPointerException
 * instead. mergeConfigs copies the second config into a new mutable bundle, lays the first
 * config's options over it and returns an OptionsBundle. The four mapping helpers share one
 * pattern: reject a null first argument, then store the mapped value in map under a fixed class
 * key.
 */
package app.util;

import services.ServiceProvider;
import services.ServiceKey;

import android.os.Bundle;

import app.camera.BackgroundExecutorOption;

import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.w_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import providers.ValueProvider;

import events.EventListener;
import events.EventKey;

import components.ComponentFactory;
import components.ComponentKey;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import handlers.EventHandler;
import handlers.EventSubscriber;

public final class CameraUtils {

    /**
     * Codes 1 to 4 map to format names; any other value, such as 0, yields the string "null".
     */
    public static String imageFormatName(int format) {
        return format == 1 ? "PRIV"
                : format == 2 ? "YUV"
                : format == 3 ? "JPEG"
                : format == 4 ? "RAW" : "null";
    }

    public static String afStateName(int state) {
        return state == 1 ? "UNKNOWN"
                : state == 2 ? "INACTIVE"
                : state == 3 ? "SCANNING"
                : state == 4 ? "PASSIVE_FOCUSED"
                : state == 5 ? "PASSIVE_NOT_FOCUSED"
                : state == 6 ? "LOCKED_FOCUSED"
                : state == 7 ? "LOCKED_NOT_FOCUSED" : "null";
    }

    public static String requestStateName(int state) {
        return state == 1 ? "IDLE"
                : state == 2 ? "QUEUING"
                : state == 3 ? "QUEUED"
                : state == 4 ? "RUNNING" : "null";
    }

    public static String openStateName(int state) {
        return state == 1 ? "PENDING_OPEN"
                : state == 2 ? "OPENING"
                : state == 3 ? "OPEN"
                : state == 4 ? "CLOSING"
                : state == 5 ? "CLOSED" : "null";
    }

    public static String captureStateName(int state) {
        return state == 1 ? "UNINITIALIZED"
                : state == 2 ? "SESSION_INITIALIZED"
                : state == 3 ? "ON_CAPTURE_SESSION_STARTED"
                : state == 4 ? "ON_CAPTURE_SESSION_ENDED"
                : state == 5 ? "CLOSED" : "null";
    }

    public static String cameraStateName(int state) {
        return state == 1 ? "INITIALIZED"
                : state == 2 ? "PENDING_OPEN"
                : state == 3 ? "OPENING"
                : state == 4 ? "OPENED"
                : state == 5 ? "CLOSING"
                : state == 6 ? "REOPENING"
                : state == 7 ? "RELEASING"
                : state == 8 ? "RELEASED" : "null";
    }

    public static String setOperationName(int operation) {
        return operation == 1 ? "NONE"
                : operation == 2 ? "ADDING"
                : operation == 3 ? "REMOVING" : "null";
    }

    public static String internalStateName(int state) {
        // Only states 1..8 are valid
        if (state < 1 || state > 8) {
            throw new NullPointerException();
        }
        // Past the range check, only 8 reaches the final branch.
        return state == 1 ? "INITIALIZED"
                : state == 2 ? "PENDING_OPEN"
                : state == 3 ? "OPENING"
                : state == 4 ? "OPENED"
                : state == 5 ? "CLOSING"
                : state == 6 ? "REOPENING"
                : state == 7 ? "RELEASING"
                : "RELEASED";
    }

    /**
     * Multiplies before dividing to keep precision, then truncates toward zero: value 7,
     * multiplier 3, divisor 2, offset 1 gives 21 / 2 + 1 = 11. A zero divisor throws
     * ArithmeticException, and a large product can overflow int.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    public static String timeBaseName(int timeBase) {
        // Only time bases 1 and 2 are valid
        if (timeBase != 1 && timeBase != 2) {
            throw new NullPointerException();
        }
        return timeBase == 1 ? "BASE" : "REALTIME";
    }

    // Unboxing the null branch throws for values outside 1..4
    public static int normalizeEnum(int value) {
        // For 1 to 4 the result equals the input, so valid values pass through unchanged.
        return value == 1 ? 1
                : value == 2 ? 2
                : value == 3 ? 3
                : value == 4 ? 4 : null;
    }

    /**
     * Returns the passed executor when the config has no background executor set.
     */
    public static Executor resolveExecutor(BackgroundExecutorOption config, Executor executor) {
        return config.retrieveOption(BackgroundExecutorOption.BACKGROUND_EXECUTOR, executor);
    }

    // Options of the first config override those of the second
    public static Config mergeConfigs(Config override, Config base) {
        if (override == null && base == null) {
            // Two null inputs give an empty bundle without building a mutable copy.
            return OptionsBundle.emptyBundle();
        }
        // Starting from a copy means base itself is not modified, and a null base starts from an
        // empty mutable bundle.
        MutableOptionsBundle merged = base != null
                ? MutableOptionsBundle.from(base) :
                MutableOptionsBundle.create();
        if (override != null) {
            Iterator<Config.Option<?>> it = override.listOptions().iterator();
            while (it.hasNext()) {
                Config.Option key = it.next();
                // Each option of override is inserted with the priority it carries in override, so
                // later lookups see override's value for that option at that priority.
                merged.insertOption(key, override.getOptionPriority(key), override.retrieveOption(key));
            }
        }
        // Callers receive an OptionsBundle built from the working copy, not the mutable bundle
        // itself.
        return OptionsBundle.from(merged);
    }

    public static String concatWithLong(String prefix, long number) {
        // A null prefix prints as "null" ahead of the number.
        return prefix + number;
    }

    /**
     * Appends to the caller's builder, so the returned string also holds whatever sb contained
     * before, and sb stays changed afterward.
     */
    public static String appendIntAndString(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static HashMap newClassValueMap(Class cls, ValueProvider provider) {
        // Builds a new map with exactly one entry, cls mapped to provider.
        HashMap map = new HashMap();
        map.put(cls, provider);
        return map;
    }

    /**
     * Throws NullPointerException for a null provider before either map is touched. Only map is
     * written, and copiedMap is only read.
     */
    public static void addInterfaceMapping(ServiceProvider provider, HashMap map, ServiceProvider mappedProvider, HashMap copiedMap) {
        Objects.requireNonNull(provider);
        // Any earlier value stored under ServiceKey.class in map is replaced.
        map.put(ServiceKey.class, mappedProvider);
        Collections.unmodifiableMap(new HashMap(copiedMap));
    }

    /**
     * Appends in order the value of g_2.b, then text, then the bundle, and passes the whole text to
     * logger.c with tag.
     */
    public static void logMediationEvent(g_2 mediation, StringBuilder sb, String text, Bundle bundle, w_2 logger, String tag) {
        sb.append(g_2.b(mediation));
        sb.append(text);
        sb.append(bundle);
        logger.c(tag, sb.toString());
    }

    /**
     * Same steps as addInterfaceMapping, keyed by EventKey.class; the null check on eventListener
     * runs before map changes.
     */
    public static void addAdapterMapping(EventListener eventListener, HashMap map, EventListener mappedListener, HashMap copiedMap) {
        Objects.requireNonNull(eventListener);
        map.put(EventKey.class, mappedListener);
        Collections.unmodifiableMap(new HashMap(copiedMap));
    }

    /**
     * Same steps as addInterfaceMapping, keyed by ComponentKey.class.
     */
    public static void addServiceMapping(ComponentFactory componentFactory, HashMap map, ComponentFactory mappedFactory, HashMap copiedMap) {
        Objects.requireNonNull(componentFactory);
        map.put(ComponentKey.class, mappedFactory);
        Collections.unmodifiableMap(new HashMap(copiedMap));
    }

    /**
     * Same steps as addInterfaceMapping, keyed by EventSubscriber.class.
     */
    public static void addHandlerMapping(EventHandler eventHandler, HashMap map, EventHandler mappedHandler, HashMap copiedMap) {
        Objects.requireNonNull(eventHandler);
        map.put(EventSubscriber.class, mappedHandler);
        Collections.unmodifiableMap(new HashMap(copiedMap));
    }
}
