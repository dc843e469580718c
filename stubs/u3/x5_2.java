package u3;

/** Stand-in for the ML Kit telemetry encoder of va; the stand-in value has no fields, so nothing is written. */
public final class x5_2 implements k6.d_2 {
    public static final x5_2 a_5 = new x5_2();

    @Override
    public void a(Object value, Object context) {
    }
}
