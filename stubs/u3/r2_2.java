package u3;

/** Stand-in for the ML Kit telemetry encoder of i1_2; the stand-in value has no fields, so nothing is written. */
public final class r2_2 implements k6.d_2 {
    public static final r2_2 a_5 = new r2_2();

    @Override
    public void a(Object value, Object context) {
    }
}
