/*
 * Releases a Surface and its SurfaceTexture once a surface request reports its result.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceReleaser implements Consumer {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(Object value) {
        // Release happens whatever outcome the result reports; a value that is not a
        // SurfaceRequest.Result throws ClassCastException before either release.
        SurfaceRequest.Result result = (SurfaceRequest.Result) value;
        this.surface.release();
        this.surfaceTexture.release();
    }
}
