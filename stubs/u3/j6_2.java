package u3;

/** Stand-in for the ML Kit telemetry encoder of hb; the stand-in value has no fields, so nothing is written. */
public final class j6_2 implements encoders.ObjectEncoder {
    public static final j6_2 INSTANCE = new j6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
