package u3;

/** Stand-in for the ML Kit telemetry encoder of a1_2; the stand-in value has no fields, so nothing is written. */
public final class j2_2 implements encoders.ObjectEncoder {
    public static final j2_2 INSTANCE = new j2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
