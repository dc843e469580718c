package u3;

/** Stand-in for the ML Kit telemetry encoder of j0; the stand-in value has no fields, so nothing is written. */
public final class u1 implements k6.d_2 {
    public static final u1 a_5 = new u1();

    @Override
    public void a(Object value, Object context) {
    }
}
