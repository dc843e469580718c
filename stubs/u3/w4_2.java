package u3;

/** Stand-in for the ML Kit telemetry encoder of t9_2; the stand-in value has no fields, so nothing is written. */
public final class w4_2 implements k6.d_2 {
    public static final w4_2 a = new w4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
