package u3;

/** Stand-in for the ML Kit telemetry encoder of gc; the stand-in value has no fields, so nothing is written. */
public final class m7_2 implements encoders.ObjectEncoder {
    public static final m7_2 INSTANCE = new m7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
