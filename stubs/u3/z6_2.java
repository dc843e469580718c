package u3;

/** Stand-in for the ML Kit telemetry encoder of wb; the stand-in value has no fields, so nothing is written. */
public final class z6_2 implements encoders.ObjectEncoder {
    public static final z6_2 INSTANCE = new z6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
