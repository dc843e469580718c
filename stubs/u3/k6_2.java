package u3;

/** Stand-in for the ML Kit telemetry encoder of ib; the stand-in value has no fields, so nothing is written. */
public final class k6_2 implements encoders.ObjectEncoder {
    public static final k6_2 INSTANCE = new k6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
