package u3;

/** Stand-in for the ML Kit telemetry encoder of nb; the stand-in value has no fields, so nothing is written. */
public final class m6_2 implements encoders.ObjectEncoder {
    public static final m6_2 INSTANCE = new m6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
