package u3;

/** Stand-in for the ML Kit telemetry encoder of tc; the stand-in value has no fields, so nothing is written. */
public final class d5_2 implements k6.d_2 {
    public static final d5_2 a_5 = new d5_2();

    @Override
    public void a(Object value, Object context) {
    }
}
