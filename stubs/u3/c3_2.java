package u3;

/** Stand-in for the ML Kit telemetry encoder of z7_2; the stand-in value has no fields, so nothing is written. */
public final class c3_2 implements encoders.ObjectEncoder {
    public static final c3_2 INSTANCE = new c3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
