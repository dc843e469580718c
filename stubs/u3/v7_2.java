package u3;

/** Stand-in for the ML Kit telemetry encoder of zc; the stand-in value has no fields, so nothing is written. */
public final class v7_2 implements encoders.ObjectEncoder {
    public static final v7_2 INSTANCE = new v7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
