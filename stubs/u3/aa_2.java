package u3;

/** Stand-in for an ML Kit telemetry value type; x3.CommonUtils.configureEncoders pairs it with z4_2. */
public final class aa_2 {
}
