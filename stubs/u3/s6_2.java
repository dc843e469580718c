package u3;

/** Stand-in for the ML Kit telemetry encoder of qb; the stand-in value has no fields, so nothing is written. */
public final class s6_2 implements encoders.ObjectEncoder {
    public static final s6_2 INSTANCE = new s6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
