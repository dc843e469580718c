package app.services;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Same behaviour as ShowViewOnPrepared, used for text of at most 190 characters. isFast selects
 * the parent or child views, and start follows the view changes.
 */
public final class ShowViewOnPreparedAlt implements MediaPlayer.OnPreparedListener {

    public final boolean isFast;
    public final ProgressBar parentProgressBar;
    public final ImageView parentIconMute;
    public final ProgressBar childProgressBar;
    public final ImageView childIconVol;
    public final MediaPlayer parentSpeeker;

    public ShowViewOnPreparedAlt(boolean isFast, ProgressBar parentProgressBar, ImageView parentIconMute, ProgressBar childProgressBar,
                          ImageView childIconVol, MediaPlayer parentSpeeker) {
        this.isFast = isFast;
        this.parentProgressBar = parentProgressBar;
        this.parentIconMute = parentIconMute;
        this.childProgressBar = childProgressBar;
        this.childIconVol = childIconVol;
        this.parentSpeeker = parentSpeeker;
    }

    @Override
    public final void onPrepared(MediaPlayer parentSpeeker) {
        if (isFast) {
            parentProgressBar.setVisibility(View.GONE);
            this.parentIconMute.setVisibility(View.VISIBLE);
        } else {
            childProgressBar.setVisibility(View.GONE);
            this.childIconVol.setVisibility(View.VISIBLE);
        }
        this.parentSpeeker.start();
    }
}
