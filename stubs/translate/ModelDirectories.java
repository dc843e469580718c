package translate;

import java.io.File;
import java.io.IOException;

/** Stand-in for ML Kit translate's file helper that makes a model directory ready. */
public final class ModelDirectories {
    public static void prepareDirectory(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not create directory " + dir);
        }
    }
}
