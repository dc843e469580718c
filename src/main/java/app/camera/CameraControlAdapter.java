/*
 * Adapts a CameraX capture result to the ImageInfo interface by forwarding tag bundle, EXIF data
 * and timestamp calls to the wrapped result.
 */
package app.camera;

import androidx.camera.camera2.internal.Camera2CameraCaptureResult;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.CameraCaptureResult;

import androidx.camera.core.impl.utils.ExifData;

/**
 * Every call except getRotationDegrees casts the delegate to Camera2CameraCaptureResult and throws
 * ClassCastException for any other kind.
 */
public final class CameraControlAdapter implements ImageInfo {
    /**
     * Stored as given; the constructor does not check for null, so a null delegate fails at the
     * first forwarded call.
     */
    public final CameraCaptureResult delegate;

    public CameraControlAdapter(CameraCaptureResult captureResult) {
        this.delegate = captureResult;
    }

    @Override // cameraapi.CaptureControl
    public final int getRotationDegrees() {
        return 0;
    }

    @Override // cameraapi.CaptureControl
    public final TagBundle getTagBundle() {
        return ((Camera2CameraCaptureResult) this.delegate).getTagBundle();
    }

    @Override // cameraapi.CaptureControl
    public final void populateExifData(ExifData.Builder exifBuilder) {
        ((Camera2CameraCaptureResult) this.delegate).populateExifData(exifBuilder);
    }

    @Override // cameraapi.CaptureControl
    public final long getTimestamp() {
        return ((Camera2CameraCaptureResult) this.delegate).getTimestamp();
    }
}
