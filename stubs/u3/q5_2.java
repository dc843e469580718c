package u3;

/** Stand-in for the ML Kit telemetry encoder of oa; the stand-in value has no fields, so nothing is written. */
public final class q5_2 implements encoders.ObjectEncoder {
    public static final q5_2 INSTANCE = new q5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
