package u3;

/** Stand-in for the ML Kit telemetry encoder of t0_2; the stand-in value has no fields, so nothing is written. */
public final class e2_2 implements encoders.ObjectEncoder {
    public static final e2_2 INSTANCE = new e2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
