package u3;

/** Stand-in for the ML Kit telemetry encoder of ba_2; the stand-in value has no fields, so nothing is written. */
public final class b5_2 implements encoders.ObjectEncoder {
    public static final b5_2 INSTANCE = new b5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
