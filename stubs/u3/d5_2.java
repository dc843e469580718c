package u3;

/** Stand-in for the ML Kit telemetry encoder of tc; the stand-in value has no fields, so nothing is written. */
public final class d5_2 implements encoders.ObjectEncoder {
    public static final d5_2 INSTANCE = new d5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
