package u3;

/** Stand-in for the ML Kit telemetry encoder of n1_2; the stand-in value has no fields, so nothing is written. */
public final class x2_2 implements encoders.ObjectEncoder {
    public static final x2_2 INSTANCE = new x2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
