package u3;

/** Stand-in for the ML Kit telemetry encoder of gb; the stand-in value has no fields, so nothing is written. */
public final class i6_2 implements encoders.ObjectEncoder {
    public static final i6_2 INSTANCE = new i6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
