package app.camera;

import camera2.Camera2Session;

import cameraapi.CaptureControl;

import cameracore.SessionConfig;
import cameracore.SessionHandle;

import capture.CaptureSession;

/**
 * Every call except getRotationDegrees casts the handle to Camera2Session and throws
 * ClassCastException for any other kind.
 */
public final class CameraControlAdapter implements CaptureControl {
    public final SessionHandle delegate;

    public CameraControlAdapter(SessionHandle sessionHandle) {
        this.delegate = sessionHandle;
    }

    @Override // cameraapi.CaptureControl
    public final int getRotationDegrees() {
        // Always reports zero rotation, whatever the session.
        return 0;
    }

    @Override // cameraapi.CaptureControl
    public final SessionConfig getSessionConfig() {
        return ((Camera2Session) this.delegate).sessionConfig;
    }

    @Override // cameraapi.CaptureControl
    public final void applyCaptureCallback(CaptureSession.CaptureCallback captureCallback) {
        ((Camera2Session) this.delegate).setCaptureCallback(captureCallback);
    }

    @Override // cameraapi.CaptureControl
    public final long getTimestamp() {
        Camera2Session session = (Camera2Session) this.delegate;
        return session.getTimestamp();
    }
}
