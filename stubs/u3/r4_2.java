package u3;

/** Stand-in for the ML Kit telemetry encoder of l9_2; the stand-in value has no fields, so nothing is written. */
public final class r4_2 implements encoders.ObjectEncoder {
    public static final r4_2 INSTANCE = new r4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
