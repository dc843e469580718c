package u3;

/** Stand-in for the ML Kit telemetry encoder of zb; the stand-in value has no fields, so nothing is written. */
public final class b7_2 implements encoders.ObjectEncoder {
    public static final b7_2 INSTANCE = new b7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
