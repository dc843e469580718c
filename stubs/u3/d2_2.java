package u3;

/** Stand-in for the ML Kit telemetry encoder of u0; the stand-in value has no fields, so nothing is written. */
public final class d2_2 implements k6.d_2 {
    public static final d2_2 a_5 = new d2_2();

    @Override
    public void a(Object value, Object context) {
    }
}
