package u3;

/** Stand-in for the ML Kit telemetry encoder of jc; the stand-in value has no fields, so nothing is written. */
public final class o7_2 implements k6.d_2 {
    public static final o7_2 a = new o7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
