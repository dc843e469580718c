package u3;

/** Stand-in for the ML Kit telemetry encoder of w8_2; the stand-in value has no fields, so nothing is written. */
public final class a4_2 implements k6.d_2 {
    public static final a4_2 a_5 = new a4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
