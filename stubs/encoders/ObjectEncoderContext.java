package encoders;

import java.io.IOException;

/** Stand-in for the Firebase encoders' ObjectEncoderContext: takes one field value under its protobuf tag. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(int tag, Object value) throws IOException;
}
