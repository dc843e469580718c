package u3;

/** Stand-in for the ML Kit telemetry encoder of bc; the stand-in value has no fields, so nothing is written. */
public final class d7_2 implements encoders.ObjectEncoder {
    public static final d7_2 INSTANCE = new d7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
