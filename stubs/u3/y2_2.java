package u3;

/** Stand-in for the ML Kit telemetry encoder of o1_2; the stand-in value has no fields, so nothing is written. */
public final class y2_2 implements k6.d_2 {
    public static final y2_2 a_5 = new y2_2();

    @Override
    public void a(Object value, Object context) {
    }
}
