package u3;

/** Stand-in for the ML Kit telemetry encoder of ub; the stand-in value has no fields, so nothing is written. */
public final class w6 implements encoders.ObjectEncoder {
    public static final w6 INSTANCE = new w6();

    @Override
    public void encode(Object value, Object context) {
    }
}
