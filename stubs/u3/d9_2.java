package u3;

/** Stand-in for an ML Kit telemetry value type; x3.CommonUtils.configureEncoders pairs it with j4_2. */
public final class d9_2 {
}
