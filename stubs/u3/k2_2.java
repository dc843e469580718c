package u3;

/** Stand-in for the ML Kit telemetry encoder of z0_2; the stand-in value has no fields, so nothing is written. */
public final class k2_2 implements encoders.ObjectEncoder {
    public static final k2_2 INSTANCE = new k2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
