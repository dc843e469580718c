package u3;

/** Stand-in for the ML Kit telemetry encoder of yc; the stand-in value has no fields, so nothing is written. */
public final class i7 implements encoders.ObjectEncoder {
    public static final i7 INSTANCE = new i7();

    @Override
    public void encode(Object value, Object context) {
    }
}
