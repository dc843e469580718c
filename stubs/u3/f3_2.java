package u3;

/** Stand-in for the ML Kit telemetry encoder of c8_2; the stand-in value has no fields, so nothing is written. */
public final class f3_2 implements encoders.ObjectEncoder {
    public static final f3_2 INSTANCE = new f3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
