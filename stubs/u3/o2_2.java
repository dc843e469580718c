package u3;

/** Stand-in for the ML Kit telemetry encoder of d1_2; the stand-in value has no fields, so nothing is written. */
public final class o2_2 implements encoders.ObjectEncoder {
    public static final o2_2 INSTANCE = new o2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
