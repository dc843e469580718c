package u3;

/** Stand-in for the ML Kit telemetry encoder of c9_2; the stand-in value has no fields, so nothing is written. */
public final class i4_2 implements encoders.ObjectEncoder {
    public static final i4_2 INSTANCE = new i4_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
