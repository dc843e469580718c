package app.services;

import android.media.MediaPlayer;

public final class StartOnPrepared implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer parentSpeeker;

    public StartOnPrepared(MediaPlayer parentSpeeker) {

        this.parentSpeeker = parentSpeeker;
    }

    @Override
    public final void onPrepared(MediaPlayer parentSpeeker) {
        // Starts the player captured at construction, not the callback's argument.
        this.parentSpeeker.start();
    }
}
