package u3;

/** Stand-in for the ML Kit telemetry encoder of yc; the stand-in value has no fields, so nothing is written. */
public final class i7 implements k6.d_2 {
    public static final i7 a_5 = new i7();

    @Override
    public void a(Object value, Object context) {
    }
}
