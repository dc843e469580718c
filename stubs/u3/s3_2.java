package u3;

/** Stand-in for the ML Kit telemetry encoder of p8_2; the stand-in value has no fields, so nothing is written. */
public final class s3_2 implements k6.d_2 {
    public static final s3_2 a_5 = new s3_2();

    @Override
    public void a(Object value, Object context) {
    }
}
