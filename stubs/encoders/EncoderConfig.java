package encoders;

/** Stand-in for the Firebase encoders' EncoderConfig: registers the encoder of a value class. */
public interface EncoderConfig {
    EncoderConfig registerEncoder(Class<?> type, ObjectEncoder encoder);
}
