package u3;

/** Stand-in for the ML Kit telemetry encoder of j8_2; the stand-in value has no fields, so nothing is written. */
public final class m3_2 implements encoders.ObjectEncoder {
    public static final m3_2 INSTANCE = new m3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
