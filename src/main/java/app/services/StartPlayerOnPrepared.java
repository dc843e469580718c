/*
 * Prepared-listener that starts the stored player; playGoogleTts sets it for every chunk cut from
 * text over 190 characters.
 */
package app.services;

import android.media.MediaPlayer;

public final class StartPlayerOnPrepared implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer player;

    public StartPlayerOnPrepared(MediaPlayer player) {

        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
            this.player.start();
    }
}
