package logging;

/** Stand-in for ML Kit translate's telemetry error code. */
public enum ErrorCode {
    RAPID_RESPONSE_COULD_NOT_BE_WRITTEN
}
