package u3;

/** Stand-in for the ML Kit telemetry encoder of va; the stand-in value has no fields, so nothing is written. */
public final class x5_2 implements encoders.ObjectEncoder {
    public static final x5_2 INSTANCE = new x5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
