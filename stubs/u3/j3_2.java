package u3;

/** Stand-in for the ML Kit telemetry encoder of g8_2; the stand-in value has no fields, so nothing is written. */
public final class j3_2 implements encoders.ObjectEncoder {
    public static final j3_2 INSTANCE = new j3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
