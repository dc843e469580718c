package u3;

/** Stand-in for the ML Kit telemetry encoder of w8_2; the stand-in value has no fields, so nothing is written. */
public final class a4_2 implements encoders.ObjectEncoder {
    public static final a4_2 INSTANCE = new a4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
