package u3;

/** Stand-in for the ML Kit telemetry encoder of vc; the stand-in value has no fields, so nothing is written. */
public final class f7_2 implements encoders.ObjectEncoder {
    public static final f7_2 INSTANCE = new f7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
