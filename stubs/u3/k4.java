package u3;

/** Stand-in for the ML Kit telemetry encoder of e9_2; the stand-in value has no fields, so nothing is written. */
public final class k4 implements encoders.ObjectEncoder {
    public static final k4 INSTANCE = new k4();

    @Override
    public void encode(Object value, Object context) {
    }
}
