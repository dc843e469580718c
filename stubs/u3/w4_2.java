package u3;

/** Stand-in for the ML Kit telemetry encoder of t9_2; the stand-in value has no fields, so nothing is written. */
public final class w4_2 implements encoders.ObjectEncoder {
    public static final w4_2 INSTANCE = new w4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
