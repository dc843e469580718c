package u3;

/** Stand-in for the ML Kit telemetry encoder of ea_2; the stand-in value has no fields, so nothing is written. */
public final class g5_2 implements encoders.ObjectEncoder {
    public static final g5_2 INSTANCE = new g5_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
