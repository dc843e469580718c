package u3;

/** Stand-in for the ML Kit telemetry encoder of pb; the stand-in value has no fields, so nothing is written. */
public final class r6_2 implements encoders.ObjectEncoder {
    public static final r6_2 INSTANCE = new r6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
