package u3;

/** Stand-in for the ML Kit telemetry encoder of la; the stand-in value has no fields, so nothing is written. */
public final class n5_2 implements encoders.ObjectEncoder {
    public static final n5_2 INSTANCE = new n5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
