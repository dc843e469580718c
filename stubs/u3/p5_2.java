package u3;

/** Stand-in for the ML Kit telemetry encoder of na; the stand-in value has no fields, so nothing is written. */
public final class p5_2 implements encoders.ObjectEncoder {
    public static final p5_2 INSTANCE = new p5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
