package u3;

/** Stand-in for the ML Kit telemetry encoder of wc; the stand-in value has no fields, so nothing is written. */
public final class g7_2 implements encoders.ObjectEncoder {
    public static final g7_2 INSTANCE = new g7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
