package u3;

/** Stand-in for the ML Kit telemetry encoder of e1_2; the stand-in value has no fields, so nothing is written. */
public final class n2_2 implements k6.d_2 {
    public static final n2_2 a_5 = new n2_2();

    @Override
    public void a(Object value, Object context) {
    }
}
