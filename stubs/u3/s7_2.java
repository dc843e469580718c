package u3;

/** Stand-in for the ML Kit telemetry encoder of nc; the stand-in value has no fields, so nothing is written. */
public final class s7_2 implements encoders.ObjectEncoder {
    public static final s7_2 INSTANCE = new s7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
