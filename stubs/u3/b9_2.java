package u3;

/** Stand-in for an ML Kit telemetry value type; x3.CommonUtils.configureEncoders pairs it with h4_2. */
public final class b9_2 {
}
