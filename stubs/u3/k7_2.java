package u3;

/** Stand-in for the ML Kit telemetry encoder of fc; the stand-in value has no fields, so nothing is written. */
public final class k7_2 implements k6.d_2 {
    public static final k7_2 a_5 = new k7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
