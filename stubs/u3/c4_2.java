package u3;

/** Stand-in for the ML Kit telemetry encoder of y8_2; the stand-in value has no fields, so nothing is written. */
public final class c4_2 implements encoders.ObjectEncoder {
    public static final c4_2 INSTANCE = new c4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
