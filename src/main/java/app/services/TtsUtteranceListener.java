/*
 * Progress listener for an utterance spoken without on-screen playback controls. Only errors lead
 * to action. With a network, the same text and language are replayed through
 * TranslationUiHelper.playGoogleTts on the given MediaPlayer. Without one, a no-internet toast is
 * shown. Work is posted to the activity's UI thread because these callbacks may arrive on another
 * thread.
 */
package app.services;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import com.syrato.languagetranslator.voicetranslation.voicechat.smartscan.R;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final TranslationUiHelper helper;
    public final Activity activity;
    /**
     * Passed unchanged to playGoogleTts as its language argument.
     */
    public final String language;
    public final String text;
    public final MediaPlayer player;

    public TtsUtteranceListener(TranslationUiHelper translationUiHelper, Activity activity, String text, String language, MediaPlayer mediaPlayer) {
        this.helper = translationUiHelper;
        this.activity = activity;
        this.text = text;
        this.language = language;
        this.player = mediaPlayer;
    }

    @Override
    public final void onStart(String utteranceId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
            }
        });
    }

    @Override
    public final void onDone(String utteranceId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
            }
        });
    }

    @Override
    public final void onError(String utteranceId) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (TtsUtteranceListener.this.helper.isNetworkAvailable(TtsUtteranceListener.this.activity)) {
                    TtsUtteranceListener.this.helper.playGoogleTts(TtsUtteranceListener.this.text, TtsUtteranceListener.this.language, TtsUtteranceListener.this.player);
                } else {
                    // Offline, no retry is attempted; the toast is the only feedback.
                    Toast.makeText(TtsUtteranceListener.this.activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
