package u3;

/** Stand-in for the ML Kit telemetry encoder of ub; the stand-in value has no fields, so nothing is written. */
public final class w6 implements k6.d_2 {
    public static final w6 a_5 = new w6();

    @Override
    public void a(Object value, Object context) {
    }
}
