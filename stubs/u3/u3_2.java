package u3;

/** Stand-in for the ML Kit telemetry encoder of r8_2; the stand-in value has no fields, so nothing is written. */
public final class u3_2 implements encoders.ObjectEncoder {
    public static final u3_2 INSTANCE = new u3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
