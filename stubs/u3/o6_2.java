package u3;

/** Stand-in for the ML Kit telemetry encoder of lb; the stand-in value has no fields, so nothing is written. */
public final class o6_2 implements encoders.ObjectEncoder {
    public static final o6_2 INSTANCE = new o6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
