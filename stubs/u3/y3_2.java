package u3;

/** Stand-in for the ML Kit telemetry encoder of u8_2; the stand-in value has no fields, so nothing is written. */
public final class y3_2 implements encoders.ObjectEncoder {
    public static final y3_2 INSTANCE = new y3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
