package u3;

/** Stand-in for the ML Kit telemetry encoder of fb; the stand-in value has no fields, so nothing is written. */
public final class h6_2 implements encoders.ObjectEncoder {
    public static final h6_2 INSTANCE = new h6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
