package encoders;

import java.io.IOException;

/** Stand-in for the Firebase encoders' ObjectEncoder: writes a value to an encoder context. */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
