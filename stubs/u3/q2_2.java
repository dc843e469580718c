package u3;

/** Stand-in for the ML Kit telemetry encoder of f1_2; the stand-in value has no fields, so nothing is written. */
public final class q2_2 implements encoders.ObjectEncoder {
    public static final q2_2 INSTANCE = new q2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
