package u3;

/** Stand-in for the ML Kit telemetry encoder of pc; the stand-in value has no fields, so nothing is written. */
public final class u7_2 implements encoders.ObjectEncoder {
    public static final u7_2 INSTANCE = new u7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
