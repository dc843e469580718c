package u3;

/** Stand-in for the ML Kit telemetry encoder of u0; the stand-in value has no fields, so nothing is written. */
public final class d2_2 implements encoders.ObjectEncoder {
    public static final d2_2 INSTANCE = new d2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
