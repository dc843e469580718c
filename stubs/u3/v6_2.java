package u3;

/** Stand-in for the ML Kit telemetry encoder of tb; the stand-in value has no fields, so nothing is written. */
public final class v6_2 implements encoders.ObjectEncoder {
    public static final v6_2 INSTANCE = new v6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
