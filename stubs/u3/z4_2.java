package u3;

/** Stand-in for the ML Kit telemetry encoder of aa_2; the stand-in value has no fields, so nothing is written. */
public final class z4_2 implements k6.d_2 {
    public static final z4_2 a = new z4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
