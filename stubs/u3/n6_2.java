package u3;

/** Stand-in for the ML Kit telemetry encoder of kb; the stand-in value has no fields, so nothing is written. */
public final class n6_2 implements encoders.ObjectEncoder {
    public static final n6_2 INSTANCE = new n6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
