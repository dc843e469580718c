package u3;

/** Stand-in for the ML Kit telemetry encoder of xa; the stand-in value has no fields, so nothing is written. */
public final class z5_2 implements k6.d_2 {
    public static final z5_2 a_5 = new z5_2();

    @Override
    public void a(Object value, Object context) {
    }
}
