package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for session settings and cache metadata; every field is boxed and may be null.
 */
public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Double samplingRate;
    public final Integer restartTimeout;

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("SessionConfigs(sessionEnabled=");
        a.append(this.sessionEnabled);
        a.append(", sessionSamplingRate=");
        a.append(this.samplingRate);
        a.append(", sessionRestartTimeout=");
        a.append(this.restartTimeout);
        a.append(", cacheDuration=");
        a.append(this.cacheDuration);
        a.append(", cacheUpdatedTime=");
        a.append(this.cacheUpdatedTime);
        a.append(')');
        return a.toString();
    }

    /**
     * The argument order differs from the field order: enabled, rate, timeout, cache duration,
     * then cache time.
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
        // Equality covers all five fields, the same set hashCode uses. Keep the two in step when
        // adding a field.
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) || !Intrinsics.areEqual(this.samplingRate, sessionConfigs.samplingRate) || !Intrinsics.areEqual(this.restartTimeout, sessionConfigs.restartTimeout) || !Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) || !Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over enabled, rate, timeout, duration and time. A null field
        // contributes 0.
        Boolean bool = this.sessionEnabled;
        int i = 0;
        // i2 is reused as each field's hash. i stays 0 when cacheUpdatedTime is null.
        int i2 = 0;
        if (bool == null) {
            i2 = 0;
        } else {
            i2 = bool.hashCode();
        }
        int i3 = i2 * 31;
        Double d = this.samplingRate;
        if (d == null) {
            i2 = 0;
        } else {
            i2 = d.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        Integer num = this.restartTimeout;
        if (num == null) {
            i2 = 0;
        } else {
            i2 = num.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        Integer num2 = this.cacheDuration;
        if (num2 == null) {
            i2 = 0;
        } else {
            i2 = num2.hashCode();
        }
        int i6 = (i5 + i2) * 31;
        Long l = this.cacheUpdatedTime;
        if (l != null) {
            i = l.hashCode();
        }
        return i6 + i;
    }
}
