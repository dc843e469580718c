package u3;

/** Stand-in for the ML Kit telemetry encoder of ea_2; the stand-in value has no fields, so nothing is written. */
public final class g5_2 implements k6.d_2 {
    public static final g5_2 a_5 = new g5_2();

    @Override
    public void a(Object value, Object context) {
    }
}
