package u3;

/** Stand-in for the ML Kit telemetry encoder of n1_2; the stand-in value has no fields, so nothing is written. */
public final class x2_2 implements k6.d_2 {
    public static final x2_2 a_5 = new x2_2();

    @Override
    public void a(Object value, Object context) {
    }
}
