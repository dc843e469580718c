package u3;

/** Stand-in for the ML Kit telemetry encoder of l0_2; the stand-in value has no fields, so nothing is written. */
public final class w1_2 implements encoders.ObjectEncoder {
    public static final w1_2 INSTANCE = new w1_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
