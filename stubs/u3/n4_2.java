package u3;

/** Stand-in for the ML Kit telemetry encoder of g9_2; the stand-in value has no fields, so nothing is written. */
public final class n4_2 implements k6.d_2 {
    public static final n4_2 a_5 = new n4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
