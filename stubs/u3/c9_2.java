package u3;

/** Stand-in for an ML Kit telemetry value type; x3.CommonUtils.configureEncoders pairs it with i4_2. */
public final class c9_2 {
}
