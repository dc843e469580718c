package u3;

/** Stand-in for the ML Kit telemetry encoder of dd; the stand-in value has no fields, so nothing is written. */
public final class e4_2 implements encoders.ObjectEncoder {
    public static final e4_2 INSTANCE = new e4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
