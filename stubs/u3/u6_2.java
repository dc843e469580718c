package u3;

/** Stand-in for the ML Kit telemetry encoder of sb; the stand-in value has no fields, so nothing is written. */
public final class u6_2 implements encoders.ObjectEncoder {
    public static final u6_2 INSTANCE = new u6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
