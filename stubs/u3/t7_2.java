package u3;

/** Stand-in for the ML Kit telemetry encoder of oc; the stand-in value has no fields, so nothing is written. */
public final class t7_2 implements encoders.ObjectEncoder {
    public static final t7_2 INSTANCE = new t7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
