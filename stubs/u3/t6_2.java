package u3;

/** Stand-in for the ML Kit telemetry encoder of rb; the stand-in value has no fields, so nothing is written. */
public final class t6_2 implements encoders.ObjectEncoder {
    public static final t6_2 INSTANCE = new t6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
