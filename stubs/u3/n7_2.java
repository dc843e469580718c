package u3;

/** Stand-in for the ML Kit telemetry encoder of hc; the stand-in value has no fields, so nothing is written. */
public final class n7_2 implements encoders.ObjectEncoder {
    public static final n7_2 INSTANCE = new n7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
