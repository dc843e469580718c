package u3;

/** Stand-in for the ML Kit telemetry encoder of j0; the stand-in value has no fields, so nothing is written. */
public final class u1 implements encoders.ObjectEncoder {
    public static final u1 INSTANCE = new u1();

    @Override
    public void encode(Object value, Object context) {
    }
}
