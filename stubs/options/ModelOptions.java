package options;

import telemetry.ModelRequest;

/** Stand-in for ML Kit translate's telemetry model options: the model type and language pair. */
public final class ModelOptions {
    public final int type;
    public String sourceLanguage;
    public String targetLanguage;

    public ModelOptions(int type) {
        this.type = type;
    }

    public ModelRequest build() {
        return new ModelRequest(this);
    }
}
