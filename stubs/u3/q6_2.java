package u3;

/** Stand-in for the ML Kit telemetry encoder of ob; the stand-in value has no fields, so nothing is written. */
public final class q6_2 implements encoders.ObjectEncoder {
    public static final q6_2 INSTANCE = new q6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
