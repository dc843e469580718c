package u3;

/** Stand-in for the ML Kit telemetry encoder of f8_2; the stand-in value has no fields, so nothing is written. */
public final class i3_2 implements encoders.ObjectEncoder {
    public static final i3_2 INSTANCE = new i3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
