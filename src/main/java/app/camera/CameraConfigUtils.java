/*
 * Static, stateless helpers: lookups that turn integer codes starting at 1 into constant names,
 * plus small arithmetic, map and string builders. For any unmapped code, each lookup returns the
 * four-letter string "null" rather than a null reference.
 */
package app.camera;

import com.applovin.impl.sdk.w_2;

import java.util.HashMap;

public final class CameraConfigUtils {

    /**
     * Codes 1 to 6 map in order; for example 4 gives FLASH_REQUIRED, while 0 or 7 give "null".
     */
    public static String aeStateName(int state) {
        return state == 1 ? "UNKNOWN"
                : state == 2 ? "INACTIVE"
                : state == 3 ? "SEARCHING"
                : state == 4 ? "FLASH_REQUIRED"
                : state == 5 ? "CONVERGED"
                : state == 6 ? "LOCKED" : "null";
    }

    public static String configResultName(int result) {
        return result == 1 ? "OK"
                : result == 2 ? "BAD_CONFIG"
                : result == 3 ? "AUTH_ERROR" : "null";
    }

    public static String cameraLifecycleName(int state) {
        return state == 1 ? "UNINITIALIZED"
                : state == 2 ? "INITIALIZED"
                : state == 3 ? "GET_SURFACE"
                : state == 4 ? "OPENING"
                : state == 5 ? "OPENED"
                : state == 6 ? "CLOSED"
                : state == 7 ? "RELEASING"
                : state == 8 ? "RELEASED" : "null";
    }

    public static String errorCodeName(int code) {
        return code == 1 ? "OK"
                : code == 2 ? "TRANSIENT_ERROR"
                : code == 3 ? "FATAL_ERROR"
                : code == 4 ? "INVALID_PAYLOAD" : "null";
    }

    /**
     * Shifts value by offset, scales it, then adds base: value 5, offset 1, scale 2, base 3 gives
     * (5 - 1) * 2 + 3 = 11.
     */
    public static float lerp(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Tests only the lowest bit, which also works for negatives in two's complement: -4 gives
     * true, -3 gives false.
     */
    public static boolean isEven(int value) {
        return (value & 1) == 0;
    }

    /**
     * Returns defaultName when the config has no TARGET_NAME set.
     */
    public static String getTargetName(TargetConfig targetConfig, String defaultName) {
        return targetConfig.retrieveOption(TargetConfig.TARGET_NAME, defaultName);
    }

    /**
     * prefix and suffix are joined before logging, and tag is passed first to logger.b.
     */
    public static void reportLog(String prefix, String suffix, w_2 logger, String tag) {
        logger.b(tag, prefix + suffix);
    }

    /**
     * The ints are stored boxed as Integer values; if two keys are equal the later put wins, so
     * firstKey equal to fourthKey keeps fourthValue.
     */
    public static void putFourEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder buildStringWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String useCaseTypeName(int type) {
        return type == 1 ? "ANALYSIS"
                : type == 2 ? "PREVIEW"
                : type == 3 ? "RECORD"
                : type == 4 ? "MAXIMUM"
                : type == 5 ? "NOT_SUPPORT" : "null";
    }
}
