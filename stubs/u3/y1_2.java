package u3;

/** Stand-in for the ML Kit telemetry encoder of n0; the stand-in value has no fields, so nothing is written. */
public final class y1_2 implements encoders.ObjectEncoder {
    public static final y1_2 INSTANCE = new y1_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
