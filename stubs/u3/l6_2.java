package u3;

/** Stand-in for the ML Kit telemetry encoder of jb; the stand-in value has no fields, so nothing is written. */
public final class l6_2 implements encoders.ObjectEncoder {
    public static final l6_2 INSTANCE = new l6_2();

    @Override
    public void encode(Object value, Object context) {
    }
}
