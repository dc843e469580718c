package u3;

/** Stand-in for the ML Kit telemetry encoder of t8_2; the stand-in value has no fields, so nothing is written. */
public final class x3_2 implements encoders.ObjectEncoder {
    public static final x3_2 INSTANCE = new x3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
