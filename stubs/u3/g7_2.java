package u3;

/** Stand-in for the ML Kit telemetry encoder of wc; the stand-in value has no fields, so nothing is written. */
public final class g7_2 implements k6.d_2 {
    public static final g7_2 a_5 = new g7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
