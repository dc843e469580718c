package u3;

/** Stand-in for the ML Kit telemetry encoder of mb; the stand-in value has no fields, so nothing is written. */
public final class p6_2 implements encoders.ObjectEncoder {
    public static final p6_2 INSTANCE = new p6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
