package u3;

/** Stand-in for the ML Kit telemetry encoder of vb; the stand-in value has no fields, so nothing is written. */
public final class x6_2 implements encoders.ObjectEncoder {
    public static final x6_2 INSTANCE = new x6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
