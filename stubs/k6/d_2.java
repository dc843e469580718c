package k6;

import java.io.IOException;

/** Stand-in for the Firebase encoders' ObjectEncoder: writes a value to an encoder context. */
public interface d_2 {
    void a(Object value, Object context) throws IOException;
}
