package l6;

/** Stand-in for the Firebase encoders' EncoderConfig: registers the encoder of a value class. */
public interface a_2 {
    a_2 a(Class<?> type, k6.d_2 encoder);
}
