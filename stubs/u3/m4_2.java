package u3;

/** Stand-in for the ML Kit telemetry encoder of sc; the stand-in value has no fields, so nothing is written. */
public final class m4_2 implements encoders.ObjectEncoder {
    public static final m4_2 INSTANCE = new m4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
