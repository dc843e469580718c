package u3;

/** Stand-in for the ML Kit telemetry encoder of ca_2; the stand-in value has no fields, so nothing is written. */
public final class c5_2 implements encoders.ObjectEncoder {
    public static final c5_2 INSTANCE = new c5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
