package u3;

/** Stand-in for the ML Kit telemetry encoder of ec; the stand-in value has no fields, so nothing is written. */
public final class l7_2 implements encoders.ObjectEncoder {
    public static final l7_2 INSTANCE = new l7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
