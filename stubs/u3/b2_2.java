package u3;

/** Stand-in for the ML Kit telemetry encoder of s0; the stand-in value has no fields, so nothing is written. */
public final class b2_2 implements encoders.ObjectEncoder {
    public static final b2_2 INSTANCE = new b2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
