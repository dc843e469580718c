package u3;

/** Stand-in for the ML Kit telemetry encoder of dc; the stand-in value has no fields, so nothing is written. */
public final class j7_2 implements encoders.ObjectEncoder {
    public static final j7_2 INSTANCE = new j7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
