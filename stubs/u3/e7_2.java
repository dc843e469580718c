package u3;

/** Stand-in for the ML Kit telemetry encoder of cc; the stand-in value has no fields, so nothing is written. */
public final class e7_2 implements encoders.ObjectEncoder {
    public static final e7_2 INSTANCE = new e7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
