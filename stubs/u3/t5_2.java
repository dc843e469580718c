package u3;

/** Stand-in for the ML Kit telemetry encoder of ra; the stand-in value has no fields, so nothing is written. */
public final class t5_2 implements encoders.ObjectEncoder {
    public static final t5_2 INSTANCE = new t5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
