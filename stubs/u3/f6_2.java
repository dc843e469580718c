package u3;

/** Stand-in for the ML Kit telemetry encoder of db; the stand-in value has no fields, so nothing is written. */
public final class f6_2 implements encoders.ObjectEncoder {
    public static final f6_2 INSTANCE = new f6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
