package u3;

/** Stand-in for the ML Kit telemetry encoder of za; the stand-in value has no fields, so nothing is written. */
public final class b6_2 implements encoders.ObjectEncoder {
    public static final b6_2 INSTANCE = new b6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
