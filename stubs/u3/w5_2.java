package u3;

/** Stand-in for the ML Kit telemetry encoder of ua; the stand-in value has no fields, so nothing is written. */
public final class w5_2 implements encoders.ObjectEncoder {
    public static final w5_2 INSTANCE = new w5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
