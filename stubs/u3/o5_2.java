package u3;

/** Stand-in for the ML Kit telemetry encoder of ma; the stand-in value has no fields, so nothing is written. */
public final class o5_2 implements encoders.ObjectEncoder {
    public static final o5_2 INSTANCE = new o5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
