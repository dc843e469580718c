package u3;

/** Stand-in for the ML Kit telemetry encoder of sc; the stand-in value has no fields, so nothing is written. */
public final class m4_2 implements k6.d_2 {
    public static final m4_2 a_5 = new m4_2();

    @Override
    public void a(Object value, Object context) {
    }
}
