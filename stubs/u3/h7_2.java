package u3;

/** Stand-in for the ML Kit telemetry encoder of xc; the stand-in value has no fields, so nothing is written. */
public final class h7_2 implements k6.d_2 {
    public static final h7_2 a_5 = new h7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
