package u3;

/** Stand-in for the ML Kit telemetry encoder of ya; the stand-in value has no fields, so nothing is written. */
public final class a6_2 implements encoders.ObjectEncoder {
    public static final a6_2 INSTANCE = new a6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
