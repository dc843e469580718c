package u3;

/** Stand-in for the ML Kit telemetry encoder of y9_2; the stand-in value has no fields, so nothing is written. */
public final class y4_2 implements k6.d_2 {
    public static final y4_2 a = new y4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
