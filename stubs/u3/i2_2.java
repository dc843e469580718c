package u3;

/** Stand-in for the ML Kit telemetry encoder of x0_2; the stand-in value has no fields, so nothing is written. */
public final class i2_2 implements encoders.ObjectEncoder {
    public static final i2_2 INSTANCE = new i2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
