package u3;

/** Stand-in for the ML Kit telemetry encoder of ta; the stand-in value has no fields, so nothing is written. */
public final class v5_2 implements encoders.ObjectEncoder {
    public static final v5_2 INSTANCE = new v5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
