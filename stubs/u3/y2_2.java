package u3;

/** Stand-in for the ML Kit telemetry encoder of o1_2; the stand-in value has no fields, so nothing is written. */
public final class y2_2 implements encoders.ObjectEncoder {
    public static final y2_2 INSTANCE = new y2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
