package u3;

/** Stand-in for the ML Kit telemetry encoder of b8_2; the stand-in value has no fields, so nothing is written. */
public final class e3_2 implements encoders.ObjectEncoder {
    public static final e3_2 INSTANCE = new e3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
