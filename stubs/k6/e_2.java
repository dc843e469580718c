package k6;

import java.io.IOException;

/** Stand-in for the Firebase encoders' ObjectEncoderContext: takes one field value under its protobuf tag. */
public interface e_2 {
    e_2 a(int tag, Object value) throws IOException;
}
