package translate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

import logging.ErrorCode;
import com.google.mlkit.common.sdkinternal.ModelType;
import telemetry.ModelRequest;
import telemetry.TranslateEvent;

/**
 * Stand-in for ML Kit translate's model resources: the model file store, the remote config that holds
 * the rapid-response data, and the analytics that errors are reported to.
 */
public class ModelResourceProvider {
    public final ModelFiles files;
    public final Continuation continuation;
    public final Analytics analytics;

    public ModelResourceProvider(File root, Map<String, String> config, Analytics analytics) {
        this.files = new ModelFiles(root);
        this.continuation = new Continuation(new Config(config));
        this.analytics = analytics;
    }

    public static String suffixFor(String source, String target) {
        return source + "_" + target;
    }

    public static void writeFile(File dir, String name, String content) throws IOException {
        Files.write(new File(dir, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static final class ModelFiles {
        private final File root;

        ModelFiles(File root) {
            this.root = root;
        }

        public File resolve(String name, ModelType category, boolean temporary) {
            File typeDir = new File(root, category.name().toLowerCase(Locale.ROOT));
            return new File(temporary ? new File(typeDir, "temp") : typeDir, name);
        }
    }

    public static final class Continuation {
        public final Config config;

        Continuation(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        private final Map<String, String> values;

        Config(Map<String, String> values) {
            this.values = values;
        }

        // An unset key reads as the empty string, as remote config does.
        public String getString(String key) {
            String value = values.get(key);
            return value != null ? value : "";
        }
    }

    public interface Analytics {
        Reporter forRequest(ModelRequest request);
    }

    public interface Reporter {
        void report(ErrorCode code, TranslateEvent event);
    }
}
