package u3;

/** Stand-in for the ML Kit telemetry encoder of lc; the stand-in value has no fields, so nothing is written. */
public final class q7_2 implements encoders.ObjectEncoder {
    public static final q7_2 INSTANCE = new q7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
