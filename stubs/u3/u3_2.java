package u3;

/** Stand-in for the ML Kit telemetry encoder of r8_2; the stand-in value has no fields, so nothing is written. */
public final class u3_2 implements k6.d_2 {
    public static final u3_2 a_5 = new u3_2();

    @Override
    public void a(Object value, Object context) {
    }
}
