package u3;

/** Stand-in for the ML Kit telemetry encoder of l9_2; the stand-in value has no fields, so nothing is written. */
public final class r4_2 implements k6.d_2 {
    public static final r4_2 a = new r4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
