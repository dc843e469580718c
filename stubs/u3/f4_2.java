package u3;

/** Stand-in for the ML Kit telemetry encoder of rc; the stand-in value has no fields, so nothing is written. */
public final class f4_2 implements encoders.ObjectEncoder {
    public static final f4_2 INSTANCE = new f4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
