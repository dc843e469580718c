package u3;

/** Stand-in for the ML Kit telemetry encoder of k1_2; the stand-in value has no fields, so nothing is written. */
public final class t2_2 implements encoders.ObjectEncoder {
    public static final t2_2 INSTANCE = new t2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
