package u3;

/** Stand-in for the ML Kit telemetry encoder of i0_2; the stand-in value has no fields, so nothing is written. */
public final class r1_2 implements encoders.ObjectEncoder {
    public static final r1_2 INSTANCE = new r1_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
