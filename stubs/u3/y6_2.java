package u3;

/** Stand-in for the ML Kit telemetry encoder of xb; the stand-in value has no fields, so nothing is written. */
public final class y6_2 implements encoders.ObjectEncoder {
    public static final y6_2 INSTANCE = new y6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
