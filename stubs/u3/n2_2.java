package u3;

/** Stand-in for the ML Kit telemetry encoder of e1_2; the stand-in value has no fields, so nothing is written. */
public final class n2_2 implements encoders.ObjectEncoder {
    public static final n2_2 INSTANCE = new n2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
