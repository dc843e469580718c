package telemetry;

import options.ModelOptions;

/** Stand-in for ML Kit translate's telemetry request: the model options an event is logged for. */
public final class ModelRequest {
    public final ModelOptions options;

    public ModelRequest(ModelOptions options) {
        this.options = options;
    }
}
