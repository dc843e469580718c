package u3;

/** Stand-in for the ML Kit telemetry encoder of cd; the stand-in value has no fields, so nothing is written. */
public final class b3_2 implements k6.d_2 {
    public static final b3_2 a_5 = new b3_2();

    @Override
    public void a(Object value, Object context) {
    }
}
