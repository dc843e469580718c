/*
 * Prepared-listener that starts the stored player; playGoogleTts uses it for a request of 190
 * characters or fewer.
 */
package app.services;

import android.media.MediaPlayer;

public final class StartOnPrepared implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer player;

    public StartOnPrepared(MediaPlayer player) {

        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.player.start();
    }
}
