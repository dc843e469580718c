package u3;

/** Stand-in for the ML Kit telemetry encoder of q0_2; the stand-in value has no fields, so nothing is written. */
public final class z1 implements encoders.ObjectEncoder {
    public static final z1 INSTANCE = new z1();

    @Override
    public void encode(Object value, Object context) {
    }
}
