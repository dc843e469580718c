package u3;

/** Stand-in for the ML Kit telemetry encoder of fc; the stand-in value has no fields, so nothing is written. */
public final class k7_2 implements encoders.ObjectEncoder {
    public static final k7_2 INSTANCE = new k7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
