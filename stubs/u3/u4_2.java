package u3;

/** Stand-in for the ML Kit telemetry encoder of o9_2; the stand-in value has no fields, so nothing is written. */
public final class u4_2 implements k6.d_2 {
    public static final u4_2 a_5 = new u4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
