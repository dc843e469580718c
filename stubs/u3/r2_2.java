package u3;

/** Stand-in for the ML Kit telemetry encoder of i1_2; the stand-in value has no fields, so nothing is written. */
public final class r2_2 implements encoders.ObjectEncoder {
    public static final r2_2 INSTANCE = new r2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
