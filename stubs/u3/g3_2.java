package u3;

/** Stand-in for the ML Kit telemetry encoder of d8_2; the stand-in value has no fields, so nothing is written. */
public final class g3_2 implements encoders.ObjectEncoder {
    public static final g3_2 INSTANCE = new g3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
