package u3;

/** Stand-in for the ML Kit telemetry encoder of qc; the stand-in value has no fields, so nothing is written. */
public final class w3_2 implements encoders.ObjectEncoder {
    public static final w3_2 INSTANCE = new w3_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
