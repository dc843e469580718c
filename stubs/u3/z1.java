package u3;

/** Stand-in for the ML Kit telemetry encoder of q0_2; the stand-in value has no fields, so nothing is written. */
public final class z1 implements k6.d_2 {
    public static final z1 a_5 = new z1();

    @Override
    public void a(Object value, Object context) {
    }
}
