package u3;

/** Stand-in for the ML Kit telemetry encoder of ab; the stand-in value has no fields, so nothing is written. */
public final class c6_2 implements encoders.ObjectEncoder {
    public static final c6_2 INSTANCE = new c6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
