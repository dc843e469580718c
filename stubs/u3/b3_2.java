package u3;

/** Stand-in for the ML Kit telemetry encoder of cd; the stand-in value has no fields, so nothing is written. */
public final class b3_2 implements encoders.ObjectEncoder {
    public static final b3_2 INSTANCE = new b3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
