package u3;

/** Stand-in for the ML Kit telemetry encoder of ac; the stand-in value has no fields, so nothing is written. */
public final class c7_2 implements encoders.ObjectEncoder {
    public static final c7_2 INSTANCE = new c7_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
