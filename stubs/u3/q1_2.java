package u3;

/** Stand-in for the ML Kit telemetry encoder of g0_2; the stand-in value has no fields, so nothing is written. */
public final class q1_2 implements k6.d_2 {
    public static final q1_2 a_5 = new q1_2();

    @Override
    public void a(Object value, Object context) {
    }
}
