/*
 * Value object holding four zoom figures: the current ratio, its allowed maximum and minimum, and
 * the linear zoom. The fields are final and set only by the constructor. Equality, hashing and the
 * text form all read the same four values.
 */
package app.camera;

import androidx.camera.core.ZoomState;

import app.util.StringUtils;

public final class ImmutableZoomState implements ZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    @Override // app.camera.ZoomState
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override // app.camera.ZoomState
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override // app.camera.ZoomState
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override // app.camera.ZoomState
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    /**
     * Equal to any ZoomState, not only this class, whose four values match bit for bit; comparing
     * float bits makes NaN equal to NaN but 0.0f differ from -0.0f.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ZoomState) {
            ZoomState zoomState = (ZoomState) other;
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(zoomState.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(zoomState.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(zoomState.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(zoomState.getLinearZoom())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the same four bit patterns that equals compares, in the order zoom, max, min,
        // linear, so equal states hash alike.
        return ((((((1000003 ^ Float.floatToIntBits(this.zoomRatio)) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    public final String toString() {
        // Produces text such as ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0,
        // minZoomRatio=1.0, linearZoom=0.5}.
        StringBuilder builder = StringUtils.startBuilder("ImmutableZoomState{zoomRatio=");
        builder.append(this.zoomRatio);
        builder.append(", maxZoomRatio=");
        builder.append(this.maxZoomRatio);
        builder.append(", minZoomRatio=");
        builder.append(this.minZoomRatio);
        builder.append(", linearZoom=");
        builder.append(this.linearZoom);
        builder.append("}");
        return builder.toString();
    }

    /**
     * The argument order is zoom, max, min, linear; the floats are stored unchecked, so nothing
     * here ensures that min is at most max.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }
}
