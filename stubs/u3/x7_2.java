package u3;

/** Stand-in for the ML Kit telemetry encoder of ad; the stand-in value has no fields, so nothing is written. */
public final class x7_2 implements encoders.ObjectEncoder {
    public static final x7_2 INSTANCE = new x7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
