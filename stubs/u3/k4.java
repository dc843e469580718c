package u3;

/** Stand-in for the ML Kit telemetry encoder of e9_2; the stand-in value has no fields, so nothing is written. */
public final class k4 implements k6.d_2 {
    public static final k4 a_5 = new k4();

    @Override
    public void a(Object value, Object context) {
    }
}
