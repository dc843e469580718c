package u3;

/** Stand-in for the ML Kit telemetry encoder of bb; the stand-in value has no fields, so nothing is written. */
public final class d6_2 implements encoders.ObjectEncoder {
    public static final d6_2 INSTANCE = new d6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
