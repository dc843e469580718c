package u3;

/** Stand-in for the ML Kit telemetry encoder of xc; the stand-in value has no fields, so nothing is written. */
public final class h7_2 implements encoders.ObjectEncoder {
    public static final h7_2 INSTANCE = new h7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
