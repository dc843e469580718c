package u3;

/** Stand-in for the ML Kit telemetry encoder of j1_2; the stand-in value has no fields, so nothing is written. */
public final class u2_2 implements encoders.ObjectEncoder {
    public static final u2_2 INSTANCE = new u2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
