package u3;

/** Stand-in for the ML Kit telemetry encoder of yb; the stand-in value has no fields, so nothing is written. */
public final class a7_2 implements encoders.ObjectEncoder {
    public static final a7_2 INSTANCE = new a7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
