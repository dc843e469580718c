package u3;

/** Stand-in for the ML Kit telemetry encoder of o8_2; the stand-in value has no fields, so nothing is written. */
public final class r3_2 implements encoders.ObjectEncoder {
    public static final r3_2 INSTANCE = new r3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
