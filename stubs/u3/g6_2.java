package u3;

/** Stand-in for the ML Kit telemetry encoder of eb; the stand-in value has no fields, so nothing is written. */
public final class g6_2 implements encoders.ObjectEncoder {
    public static final g6_2 INSTANCE = new g6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
