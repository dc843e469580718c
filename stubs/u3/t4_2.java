package u3;

/** Stand-in for the ML Kit telemetry encoder of n9_2; the stand-in value has no fields, so nothing is written. */
public final class t4_2 implements encoders.ObjectEncoder {
    public static final t4_2 INSTANCE = new t4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
