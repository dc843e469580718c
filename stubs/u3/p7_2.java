package u3;

/** Stand-in for the ML Kit telemetry encoder of kc; the stand-in value has no fields, so nothing is written. */
public final class p7_2 implements encoders.ObjectEncoder {
    public static final p7_2 INSTANCE = new p7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
