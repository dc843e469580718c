package u3;

/** Stand-in for the ML Kit telemetry encoder of wa; the stand-in value has no fields, so nothing is written. */
public final class y5_2 implements encoders.ObjectEncoder {
    public static final y5_2 INSTANCE = new y5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
