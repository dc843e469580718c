package u3;

/** Stand-in for the ML Kit telemetry encoder of i8_2; the stand-in value has no fields, so nothing is written. */
public final class l3_2 implements encoders.ObjectEncoder {
    public static final l3_2 INSTANCE = new l3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
