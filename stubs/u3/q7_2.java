package u3;

/** Stand-in for the ML Kit telemetry encoder of lc; the stand-in value has no fields, so nothing is written. */
public final class q7_2 implements k6.d_2 {
    public static final q7_2 a_5 = new q7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
