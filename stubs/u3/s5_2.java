package u3;

/** Stand-in for the ML Kit telemetry encoder of qa; the stand-in value has no fields, so nothing is written. */
public final class s5_2 implements encoders.ObjectEncoder {
    public static final s5_2 INSTANCE = new s5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
