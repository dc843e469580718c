package u3;

/** Stand-in for the ML Kit telemetry encoder of m8_2; the stand-in value has no fields, so nothing is written. */
public final class p3_2 implements encoders.ObjectEncoder {
    public static final p3_2 INSTANCE = new p3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
