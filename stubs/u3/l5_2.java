package u3;

/** Stand-in for the ML Kit telemetry encoder of ja_2; the stand-in value has no fields, so nothing is written. */
public final class l5_2 implements k6.d_2 {
    public static final l5_2 a_5 = new l5_2();

    @Override
    public void a(Object value, Object context) {
    }
}
