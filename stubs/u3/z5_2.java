package u3;

/** Stand-in for the ML Kit telemetry encoder of xa; the stand-in value has no fields, so nothing is written. */
public final class z5_2 implements encoders.ObjectEncoder {
    public static final z5_2 INSTANCE = new z5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
