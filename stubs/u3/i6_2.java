package u3;

/** Stand-in for the ML Kit telemetry encoder of gb; the stand-in value has no fields, so nothing is written. */
public final class i6_2 implements k6.d_2 {
    public static final i6_2 a_5 = new i6_2();

    @Override
    public void a(Object value, Object context) {
    }
}
