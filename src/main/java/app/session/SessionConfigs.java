/*
 * Immutable value holder for session settings plus cache metadata, with value-based equals,
 * hashCode and toString over all five fields. Every field is a boxed type and may be null. equals
 * treats two nulls as equal, and hashCode counts a null field as 0.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Double samplingRate;
    public final Integer restartTimeout;

    @Override
    public String toString() {
        // Labels differ from field names, so samplingRate prints as sessionSamplingRate, and the
        // cache fields come last, e.g. "SessionConfigs(sessionEnabled=true,
        // sessionSamplingRate=null, ...)".
        StringBuilder builder = new StringBuilder("SessionConfigs(sessionEnabled=");
        builder.append(this.sessionEnabled);
        builder.append(", sessionSamplingRate=");
        builder.append(this.samplingRate);
        builder.append(", sessionRestartTimeout=");
        builder.append(this.restartTimeout);
        builder.append(", cacheDuration=");
        builder.append(this.cacheDuration);
        builder.append(", cacheUpdatedTime=");
        builder.append(this.cacheUpdatedTime);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Argument order differs from field declaration order; cacheDuration and cacheUpdatedTime come
     * last.
     */
    public SessionConfigs(Boolean sessionEnabled, Double samplingRate, Integer restartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.restartTimeout = restartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null against a
        // value does not.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) || !Intrinsics.areEqual(this.samplingRate, sessionConfigs.samplingRate) || !Intrinsics.areEqual(this.restartTimeout, sessionConfigs.restartTimeout) || !Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) || !Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean enabled = this.sessionEnabled;
        int timeHash = 0;
        // fieldHash is reused as each field's hash. timeHash stays 0 when cacheUpdatedTime is null.
        int fieldHash = 0;
        if (enabled == null) {
            fieldHash = 0;
        } else {
            fieldHash = enabled.hashCode();
        }
        // Uses the usual 31-multiplier chain in constructor-argument order; e.g. sessionEnabled
        // TRUE (hash 1231) with every other field null gives 1231 × 31^4 = 1136854351. Larger
        // values wrap around in int arithmetic.
        int afterEnabled = fieldHash * 31;
        Double rate = this.samplingRate;
        if (rate == null) {
            fieldHash = 0;
        } else {
            fieldHash = rate.hashCode();
        }
        int afterRate = (afterEnabled + fieldHash) * 31;
        Integer timeout = this.restartTimeout;
        if (timeout == null) {
            fieldHash = 0;
        } else {
            fieldHash = timeout.hashCode();
        }
        int afterTimeout = (afterRate + fieldHash) * 31;
        Integer duration = this.cacheDuration;
        if (duration == null) {
            fieldHash = 0;
        } else {
            fieldHash = duration.hashCode();
        }
        int afterDuration = (afterTimeout + fieldHash) * 31;
        Long updatedTime = this.cacheUpdatedTime;
        if (updatedTime != null) {
            timeHash = updatedTime.hashCode();
        }
        // The last field is added without a trailing multiply; objects equal under equals get the
        // same hash, as the equals contract requires.
        return afterDuration + timeHash;
    }
}
