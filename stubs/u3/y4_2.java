package u3;

/** Stand-in for the ML Kit telemetry encoder of y9_2; the stand-in value has no fields, so nothing is written. */
public final class y4_2 implements encoders.ObjectEncoder {
    public static final y4_2 INSTANCE = new y4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
