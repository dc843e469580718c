/*
 * Prepared-listener that playGoogleTtsWithCallbacks sets for a single request, whether a short
 * text or the final remainder of a long one. Like ShowViewOnPrepared, it holds all views and the
 * player from construction and ignores the callback's MediaPlayer argument. It starts the stored
 * player only after the spinner and stop icon of the chosen side have changed.
 */
package app.services;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Same behaviour as ShowViewOnPrepared, used for text of at most 190 characters. isParentSide selects
 * the parent or child views, and start follows the view changes.
 */
public final class ShowViewOnPreparedAlt implements MediaPlayer.OnPreparedListener {

    public final boolean isParentSide;
    public final ProgressBar parentProgressBar;
    public final ImageView parentStopIcon;
    public final ProgressBar childProgressBar;
    public final ImageView childStopIcon;
    public final MediaPlayer player;

    public ShowViewOnPreparedAlt(boolean isParentSide, ProgressBar parentProgressBar, ImageView parentStopIcon, ProgressBar childProgressBar,
                          ImageView childStopIcon, MediaPlayer player) {
        this.isParentSide = isParentSide;
        this.parentProgressBar = parentProgressBar;
        this.parentStopIcon = parentStopIcon;
        this.childProgressBar = childProgressBar;
        this.childStopIcon = childStopIcon;
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // The views of the side not selected are left untouched here; resetPlaybackViews later
        // restores both sides.
        if (isParentSide) {
            parentProgressBar.setVisibility(View.GONE);
            this.parentStopIcon.setVisibility(View.VISIBLE);
        } else {
            childProgressBar.setVisibility(View.GONE);
            this.childStopIcon.setVisibility(View.VISIBLE);
        }
        this.player.start();
    }
}
