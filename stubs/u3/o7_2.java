package u3;

/** Stand-in for the ML Kit telemetry encoder of jc; the stand-in value has no fields, so nothing is written. */
public final class o7_2 implements encoders.ObjectEncoder {
    public static final o7_2 INSTANCE = new o7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
