package u3;

/** Stand-in for the ML Kit telemetry encoder of uc; the stand-in value has no fields, so nothing is written. */
public final class e5_2 implements encoders.ObjectEncoder {
    public static final e5_2 INSTANCE = new e5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
