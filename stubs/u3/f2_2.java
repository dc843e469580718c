package u3;

/** Stand-in for the ML Kit telemetry encoder of w0_2; the stand-in value has no fields, so nothing is written. */
public final class f2_2 implements encoders.ObjectEncoder {
    public static final f2_2 INSTANCE = new f2_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
