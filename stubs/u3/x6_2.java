package u3;

/** Stand-in for the ML Kit telemetry encoder of vb; the stand-in value has no fields, so nothing is written. */
public final class x6_2 implements k6.d_2 {
    public static final x6_2 a_5 = new x6_2();

    @Override
    public void a(Object value, Object context) {
    }
}
