package u3;

/** Stand-in for the ML Kit telemetry encoder of vc; the stand-in value has no fields, so nothing is written. */
public final class f7_2 implements k6.d_2 {
    public static final f7_2 a_5 = new f7_2();

    @Override
    public void a(Object value, Object context) {
    }
}
