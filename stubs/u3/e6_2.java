package u3;

/** Stand-in for the ML Kit telemetry encoder of cb; the stand-in value has no fields, so nothing is written. */
public final class e6_2 implements encoders.ObjectEncoder {
    public static final e6_2 INSTANCE = new e6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
