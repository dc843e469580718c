package u3;

/** Stand-in for the ML Kit telemetry encoder of sa; the stand-in value has no fields, so nothing is written. */
public final class u5_2 implements encoders.ObjectEncoder {
    public static final u5_2 INSTANCE = new u5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
