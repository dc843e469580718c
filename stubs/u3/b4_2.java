package u3;

/** Stand-in for the ML Kit telemetry encoder of x8_2; the stand-in value has no fields, so nothing is written. */
public final class b4_2 implements encoders.ObjectEncoder {
    public static final b4_2 INSTANCE = new b4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
