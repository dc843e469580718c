package u3;

/** Stand-in for an ML Kit telemetry value type; x3.CommonUtils.configureEncoders pairs it with o2_2. */
public final class d1_2 {
}
