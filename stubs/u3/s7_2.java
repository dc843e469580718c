package u3;

/** Stand-in for the ML Kit telemetry encoder of nc; the stand-in value has no fields, so nothing is written. */
public final class s7_2 implements k6.d_2 {
    public static final s7_2 a_5 = new s7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
