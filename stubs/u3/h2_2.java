package u3;

/** Stand-in for the ML Kit telemetry encoder of y0_2; the stand-in value has no fields, so nothing is written. */
public final class h2_2 implements encoders.ObjectEncoder {
    public static final h2_2 INSTANCE = new h2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
