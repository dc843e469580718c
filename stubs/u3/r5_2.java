package u3;

/** Stand-in for the ML Kit telemetry encoder of pa; the stand-in value has no fields, so nothing is written. */
public final class r5_2 implements encoders.ObjectEncoder {
    public static final r5_2 INSTANCE = new r5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
