package u3;

/** Stand-in for the ML Kit telemetry encoder of mc; the stand-in value has no fields, so nothing is written. */
public final class r7_2 implements encoders.ObjectEncoder {
    public static final r7_2 INSTANCE = new r7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
