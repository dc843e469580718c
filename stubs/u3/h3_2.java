package u3;

/** Stand-in for the ML Kit telemetry encoder of e8_2; the stand-in value has no fields, so nothing is written. */
public final class h3_2 implements encoders.ObjectEncoder {
    public static final h3_2 INSTANCE = new h3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
