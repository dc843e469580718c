/*
 * Completion listener that ignores the event, so the last Google TTS clip ends without follow-up.
 */
package app.services;

import android.media.MediaPlayer;

public final class NoOpOnCompletion implements MediaPlayer.OnCompletionListener {
    public NoOpOnCompletion() {
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
    }
}
