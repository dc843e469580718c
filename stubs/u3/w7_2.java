package u3;

/** Stand-in for the ML Kit telemetry encoder of bd; the stand-in value has no fields, so nothing is written. */
public final class w7_2 implements encoders.ObjectEncoder {
    public static final w7_2 INSTANCE = new w7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
