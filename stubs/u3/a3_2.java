package u3;

/** Stand-in for the ML Kit telemetry encoder of y7_2; the stand-in value has no fields, so nothing is written. */
public final class a3_2 implements encoders.ObjectEncoder {
    public static final a3_2 INSTANCE = new a3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
