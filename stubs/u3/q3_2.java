package u3;

/** Stand-in for the ML Kit telemetry encoder of n8_2; the stand-in value has no fields, so nothing is written. */
public final class q3_2 implements encoders.ObjectEncoder {
    public static final q3_2 INSTANCE = new q3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
