package u3;

/** Stand-in for the ML Kit telemetry encoder of p0_2; the stand-in value has no fields, so nothing is written. */
public final class a2 implements encoders.ObjectEncoder {
    public static final a2 INSTANCE = new a2();

    @Override
    public void encode(Object value, Object context) {
    }
}
